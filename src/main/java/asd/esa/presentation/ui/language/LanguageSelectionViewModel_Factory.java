/*
 * Builds LanguageSelectionViewModel instances for Dagger from two providers, one for IUserPrefs
 * and one for AnalyticsTracker. The constructor and the static create only store the providers.
 * get reads both of them and hands the values to newInstance, which calls the view model
 * constructor.
 */
package asd.esa.presentation.ui.language;

import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.domain.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSelectionViewModel_Factory implements Factory<LanguageSelectionViewModel> {
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LanguageSelectionViewModel_Factory(Provider<IUserPrefs> userPrefsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LanguageSelectionViewModel get() {
    // Both providers are read on every call, so each get returns a new view model built from
    // whatever they supply at that moment.
    return newInstance(userPrefsProvider.get(), analyticsTrackerProvider.get());
  }

  public static LanguageSelectionViewModel_Factory create(
      Provider<IUserPrefs> userPrefsProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LanguageSelectionViewModel_Factory(userPrefsProvider, analyticsTrackerProvider);
  }

  public static LanguageSelectionViewModel newInstance(IUserPrefs userPrefs,
      AnalyticsTracker analyticsTracker) {
    return new LanguageSelectionViewModel(userPrefs, analyticsTracker);
  }
}
