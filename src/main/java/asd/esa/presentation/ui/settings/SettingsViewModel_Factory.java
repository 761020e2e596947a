/*
 * Builds SettingsViewModel instances from seven injected dependencies: a config repository, user
 * preferences, a theme manager, two coroutine dispatchers, an Android Context and an analytics
 * tracker. The factory keeps one Provider per dependency and resolves them only when get() is
 * called. It then hands the values to newInstance, which calls the view model constructor. create
 * mirrors the constructor for static use, and newInstance builds a view model from values the
 * caller already holds.
 */
package asd.esa.presentation.ui.settings;

import android.content.Context;

import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.data.repository.ConfigRepo;
import asd.esa.domain.analytics.AnalyticsTracker;
import asd.esa.presentation.theme.ThemeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ConfigRepo> configRepoProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  // The I/O and main dispatchers share the type CoroutineDispatcher, so only argument position
  // tells them apart. Swapping these two fields or their constructor parameters would still
  // compile but give the view model each dispatcher in the other's place.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SettingsViewModel_Factory(Provider<ConfigRepo> configRepoProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.configRepoProvider = configRepoProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call resolves all seven providers in order and builds a fresh view model; nothing is
    // cached in this factory. If a provider throws, no view model is created.
    return newInstance(configRepoProvider.get(), userPrefsProvider.get(), themeManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<ConfigRepo> configRepoProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Passes the seven providers through unchanged and in constructor order.
    return new SettingsViewModel_Factory(configRepoProvider, userPrefsProvider, themeManagerProvider, ioDispatcherProvider, mainDispatcherProvider, contextProvider, analyticsTrackerProvider);
  }

  public static SettingsViewModel newInstance(ConfigRepo configRepo, IUserPrefs userPrefs,
      ThemeManager themeManager, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, Context context, AnalyticsTracker analyticsTracker) {
    // Order follows the SettingsViewModel constructor, with ioDispatcher before mainDispatcher.
    return new SettingsViewModel(configRepo, userPrefs, themeManager, ioDispatcher, mainDispatcher, context, analyticsTracker);
  }
}
