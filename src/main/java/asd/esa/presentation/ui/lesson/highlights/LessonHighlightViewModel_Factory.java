/*
 * Builds LessonHighlightViewModel instances for Dagger from a HighlightedTextDao provider and a
 * CoroutineDispatcher provider. The constructor and create only store the providers. get reads
 * both and passes them to newInstance, which calls the view model constructor in the same order.
 */
package asd.esa.presentation.ui.lesson.highlights;

import asd.esa.data.local.dao.HighlightedTextDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LessonHighlightViewModel_Factory implements Factory<LessonHighlightViewModel> {
  private final Provider<HighlightedTextDao> highlightedTextDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LessonHighlightViewModel_Factory(
      Provider<HighlightedTextDao> highlightedTextDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.highlightedTextDaoProvider = highlightedTextDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LessonHighlightViewModel get() {
    // Both providers are read on each call, so every get yields a new view model. The DAO comes
    // first and the dispatcher second, matching newInstance.
    return newInstance(highlightedTextDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static LessonHighlightViewModel_Factory create(
      Provider<HighlightedTextDao> highlightedTextDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LessonHighlightViewModel_Factory(highlightedTextDaoProvider, ioDispatcherProvider);
  }

  public static LessonHighlightViewModel newInstance(HighlightedTextDao highlightedTextDao,
      CoroutineDispatcher ioDispatcher) {
    return new LessonHighlightViewModel(highlightedTextDao, ioDispatcher);
  }
}
