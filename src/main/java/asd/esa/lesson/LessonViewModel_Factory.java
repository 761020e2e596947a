/*
 * Supplies LessonViewModel instances from a LessonRepository and an IUserPrefs, each drawn from
 * its provider when get() is called. newInstance passes both to the LessonViewModel constructor in
 * that order.
 */
package asd.esa.lesson;

import asd.esa.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonViewModel_Factory implements Factory<LessonViewModel> {
  private final Provider<LessonRepository> repositoryProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  public LessonViewModel_Factory(
      Provider<LessonRepository> repositoryProvider, Provider<IUserPrefs> userPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public LessonViewModel get() {
    // The repository is fetched before the preferences, and a new view model is built on every
    // call.
    return newInstance(repositoryProvider.get(), userPrefsProvider.get());
  }

  public static LessonViewModel_Factory create(
      Provider<LessonRepository> repositoryProvider, Provider<IUserPrefs> userPrefsProvider) {
    return new LessonViewModel_Factory(repositoryProvider, userPrefsProvider);
  }

  /**
   * This path works without providers, for example to build a view model from dependencies
   * constructed directly.
   */
  public static LessonViewModel newInstance(LessonRepository repository, IUserPrefs userPrefs) {
    return new LessonViewModel(repository, userPrefs);
  }
}
