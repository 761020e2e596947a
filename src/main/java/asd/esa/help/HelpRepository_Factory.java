/*
 * Constructs a HelpRepository through its constructor, taking a HelpServices and an IUserPrefs
 * from their providers at each get() call.
 */
package asd.esa.help;

import asd.esa.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpRepository_Factory implements Factory<HelpRepository> {
  private final Provider<HelpServices> helpServiceProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  public HelpRepository_Factory(Provider<HelpServices> helpServiceProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    this.helpServiceProvider = helpServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public HelpRepository get() {
    // There is no caching here. Every get() builds a new repository unless a scoping wrapper holds
    // this factory.
    return newInstance(helpServiceProvider.get(), userPrefsProvider.get());
  }

  public static HelpRepository_Factory create(Provider<HelpServices> helpServiceProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    return new HelpRepository_Factory(helpServiceProvider, userPrefsProvider);
  }

  /**
   * newInstance bypasses the providers, so a caller holding both dependencies can build a
   * repository directly. Its argument order matches the HelpRepository constructor.
   */
  public static HelpRepository newInstance(HelpServices helpService, IUserPrefs userPrefs) {
    return new HelpRepository(helpService, userPrefs);
  }
}
