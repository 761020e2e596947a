/*
 * Builds VerseRepository objects for Dagger: get() takes an IUserPrefs from the provider on each
 * call and passes it to newInstance. create and newInstance let other code build the factory or a
 * repository directly.
 */
package asd.esa.verses;

import asd.esa.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerseRepository_Factory implements Factory<VerseRepository> {
  private final Provider<IUserPrefs> userPrefsProvider;

  public VerseRepository_Factory(
      Provider<IUserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public VerseRepository get() {
    return newInstance(userPrefsProvider.get());
  }

  public static VerseRepository_Factory create(
      Provider<IUserPrefs> userPrefsProvider) {
    return new VerseRepository_Factory(userPrefsProvider);
  }

  public static VerseRepository newInstance(
      IUserPrefs userPrefs) {
    return new VerseRepository(userPrefs);
  }
}
