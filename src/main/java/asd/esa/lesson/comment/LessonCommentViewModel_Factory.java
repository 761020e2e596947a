/*
 * Builds LessonCommentViewModel instances for injection: get asks the stored provider for a
 * LessonRepository and hands it to newInstance, which calls the constructor. The static create and
 * newInstance let callers build a factory or a view model without holding one first.
 */
package asd.esa.lesson.comment;

import asd.esa.lesson.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonCommentViewModel_Factory implements Factory<LessonCommentViewModel> {
  private final Provider<LessonRepository> repositoryProvider;

  public LessonCommentViewModel_Factory(
      Provider<LessonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LessonCommentViewModel get() {
    // Keeps no instance, so every get yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static LessonCommentViewModel_Factory create(
      Provider<LessonRepository> repositoryProvider) {
    return new LessonCommentViewModel_Factory(repositoryProvider);
  }

  public static LessonCommentViewModel newInstance(
      LessonRepository repository) {
    return new LessonCommentViewModel(repository);
  }
}
