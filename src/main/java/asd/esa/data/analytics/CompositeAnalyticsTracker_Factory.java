package asd.esa.data.analytics;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompositeAnalyticsTracker_Factory implements Factory<CompositeAnalyticsTracker> {
  private final Provider<AnalyticsDefaults> defaultsProvider;

  private final Provider<FirebaseAnalyticsEventMapper> mapperProvider;

  // The set comes from a single Provider, so its members are fixed by whatever binding supplies
  // the Set. An empty set is passed through as it is, since this factory adds no check.
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public CompositeAnalyticsTracker_Factory(Provider<AnalyticsDefaults> defaultsProvider,
      Provider<FirebaseAnalyticsEventMapper> mapperProvider,
      Provider<Set<AnalyticsProvider>> providersProvider) {
    this.defaultsProvider = defaultsProvider;
    this.mapperProvider = mapperProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public CompositeAnalyticsTracker get() {
    return newInstance(defaultsProvider.get(), mapperProvider.get(), providersProvider.get());
  }

  public static CompositeAnalyticsTracker_Factory create(
      Provider<AnalyticsDefaults> defaultsProvider,
      Provider<FirebaseAnalyticsEventMapper> mapperProvider,
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new CompositeAnalyticsTracker_Factory(defaultsProvider, mapperProvider, providersProvider);
  }

  public static CompositeAnalyticsTracker newInstance(AnalyticsDefaults defaults,
      FirebaseAnalyticsEventMapper mapper, Set<AnalyticsProvider> providers) {
    return new CompositeAnalyticsTracker(defaults, mapper, providers);
  }
}
