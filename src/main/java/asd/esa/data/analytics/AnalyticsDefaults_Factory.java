package asd.esa.data.analytics;

import asd.esa.data.local.persistence.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsDefaults_Factory implements Factory<AnalyticsDefaults> {
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<AnalyticsTimeProvider> timeProvider;

  public AnalyticsDefaults_Factory(Provider<IUserPrefs> userPrefsProvider,
      Provider<AnalyticsTimeProvider> timeProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public AnalyticsDefaults get() {
    // Both providers are asked again on every call, userPrefs before the time provider, so each
    // call yields a new AnalyticsDefaults.
    return newInstance(userPrefsProvider.get(), timeProvider.get());
  }

  public static AnalyticsDefaults_Factory create(Provider<IUserPrefs> userPrefsProvider,
      Provider<AnalyticsTimeProvider> timeProvider) {
    return new AnalyticsDefaults_Factory(userPrefsProvider, timeProvider);
  }

  public static AnalyticsDefaults newInstance(IUserPrefs userPrefs,
      AnalyticsTimeProvider timeProvider) {
    return new AnalyticsDefaults(userPrefs, timeProvider);
  }
}
