/*
 * Builds LessonDetailViewModel instances for Dagger from ten providers: preferences, two coroutine
 * dispatchers, ILessonRepository, IEgwLessonRepository, IPrayRepository, the note and studied-day
 * use cases, an Android Context and analytics. The constructor and the static create only store
 * the providers. get reads each one and passes the values to newInstance, which forwards them to
 * the view model constructor. Because the same order is repeated in all four places, adding or
 * reordering a dependency means changing every one of them together.
 */
package asd.esa.presentation.ui.lesson;

import android.content.Context;

import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.domain.analytics.AnalyticsTracker;
import asd.esa.domain.repository.IEgwLessonRepository;
import asd.esa.domain.repository.ILessonRepository;
import asd.esa.domain.repository.IPrayRepository;
import asd.esa.domain.usecase.LessonNoteUseCase;
import asd.esa.domain.usecase.StudiedDayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LessonDetailViewModel_Factory implements Factory<LessonDetailViewModel> {
  private final Provider<IUserPrefs> userPrefsProvider;

  /**
   * The I/O and main dispatchers share the type CoroutineDispatcher, so only argument position
   * tells them apart. Swapping them in the constructor, create, get or newInstance still compiles
   * but gives the view model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ILessonRepository> lessonRepoProvider;

  private final Provider<IEgwLessonRepository> egwRepositoryProvider;

  private final Provider<LessonNoteUseCase> lessonNoteUseCaseProvider;

  private final Provider<IPrayRepository> prayRepoProvider;

  private final Provider<StudiedDayUseCase> studiedDayUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the ten providers without calling them; nothing is read until get runs.
   */
  public LessonDetailViewModel_Factory(Provider<IUserPrefs> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ILessonRepository> lessonRepoProvider,
      Provider<IEgwLessonRepository> egwRepositoryProvider,
      Provider<LessonNoteUseCase> lessonNoteUseCaseProvider,
      Provider<IPrayRepository> prayRepoProvider,
      Provider<StudiedDayUseCase> studiedDayUseCaseProvider, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.lessonRepoProvider = lessonRepoProvider;
    this.egwRepositoryProvider = egwRepositoryProvider;
    this.lessonNoteUseCaseProvider = lessonNoteUseCaseProvider;
    this.prayRepoProvider = prayRepoProvider;
    this.studiedDayUseCaseProvider = studiedDayUseCaseProvider;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LessonDetailViewModel get() {
    // Every call reads all ten providers and constructs a new view model. The order of the reads
    // here is the parameter order of newInstance: for example, the second value is the I/O
    // dispatcher and the third is the main one.
    return newInstance(userPrefsProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), lessonRepoProvider.get(), egwRepositoryProvider.get(), lessonNoteUseCaseProvider.get(), prayRepoProvider.get(), studiedDayUseCaseProvider.get(), contextProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static LessonDetailViewModel_Factory create(Provider<IUserPrefs> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ILessonRepository> lessonRepoProvider,
      Provider<IEgwLessonRepository> egwRepositoryProvider,
      Provider<LessonNoteUseCase> lessonNoteUseCaseProvider,
      Provider<IPrayRepository> prayRepoProvider,
      Provider<StudiedDayUseCase> studiedDayUseCaseProvider, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LessonDetailViewModel_Factory(userPrefsProvider, ioDispatcherProvider, mainDispatcherProvider, lessonRepoProvider, egwRepositoryProvider, lessonNoteUseCaseProvider, prayRepoProvider, studiedDayUseCaseProvider, contextProvider, analyticsTrackerProvider);
  }

  /**
   * Takes ready values instead of providers and passes them unchanged, in the same order, to the
   * LessonDetailViewModel constructor.
   */
  public static LessonDetailViewModel newInstance(IUserPrefs userPrefs,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      ILessonRepository lessonRepo, IEgwLessonRepository egwRepository,
      LessonNoteUseCase lessonNoteUseCase, IPrayRepository prayRepo,
      StudiedDayUseCase studiedDayUseCase, Context context, AnalyticsTracker analyticsTracker) {
    return new LessonDetailViewModel(userPrefs, ioDispatcher, mainDispatcher, lessonRepo, egwRepository, lessonNoteUseCase, prayRepo, studiedDayUseCase, context, analyticsTracker);
  }
}
