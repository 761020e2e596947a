package asd.esa.data.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseAnalyticsProvider_Factory implements Factory<FirebaseAnalyticsProvider> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FirebaseAnalyticsEventMapper> mapperProvider;

  public FirebaseAnalyticsProvider_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseAnalyticsEventMapper> mapperProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FirebaseAnalyticsProvider get() {
    // Each call returns a new FirebaseAnalyticsProvider. Whether the FirebaseAnalytics and mapper
    // inside it are shared depends on how those two providers are bound.
    return newInstance(firebaseAnalyticsProvider.get(), mapperProvider.get());
  }

  public static FirebaseAnalyticsProvider_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseAnalyticsEventMapper> mapperProvider) {
    return new FirebaseAnalyticsProvider_Factory(firebaseAnalyticsProvider, mapperProvider);
  }

  public static FirebaseAnalyticsProvider newInstance(FirebaseAnalytics firebaseAnalytics,
      FirebaseAnalyticsEventMapper mapper) {
    return new FirebaseAnalyticsProvider(firebaseAnalytics, mapper);
  }
}
