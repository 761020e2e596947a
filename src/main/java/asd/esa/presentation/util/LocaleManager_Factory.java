/*
 * Builds a LocaleManager from an IUserPrefs. The factory keeps a Provider, and each get() fetches
 * the preferences from it and passes them to newInstance, so every call constructs a new
 * LocaleManager.
 */
package asd.esa.presentation.util;

import asd.esa.data.local.persistence.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleManager_Factory implements Factory<LocaleManager> {
  private final Provider<IUserPrefs> userPrefsProvider;

  public LocaleManager_Factory(Provider<IUserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public LocaleManager get() {
    return newInstance(userPrefsProvider.get());
  }

  public static LocaleManager_Factory create(Provider<IUserPrefs> userPrefsProvider) {
    return new LocaleManager_Factory(userPrefsProvider);
  }

  public static LocaleManager newInstance(IUserPrefs userPrefs) {
    return new LocaleManager(userPrefs);
  }
}
