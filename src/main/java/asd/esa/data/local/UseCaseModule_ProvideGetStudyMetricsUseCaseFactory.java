/*
 * Supplies GetStudyMetricsUseCase for injection. It gathers three dependencies, a StudiedDayDao, a
 * LessonDao and an IUserPrefs, from their providers and hands them to UseCaseModule. The static
 * provide method takes them in that order and throws NullPointerException if the module returns
 * null.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.LessonDao;
import asd.esa.data.local.dao.StudiedDayDao;
import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.domain.usecase.GetStudyMetricsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetStudyMetricsUseCase from the DAOs and user prefs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseModule_ProvideGetStudyMetricsUseCaseFactory implements Factory<GetStudyMetricsUseCase> {
  private final Provider<StudiedDayDao> studiedDayDaoProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  // Providers are stored, not resolved. No DAO or preferences object is fetched until get() runs.
  public UseCaseModule_ProvideGetStudyMetricsUseCaseFactory(Provider<StudiedDayDao> studiedDayDaoProvider, Provider<LessonDao> lessonDaoProvider, Provider<IUserPrefs> userPrefsProvider) {
    this.studiedDayDaoProvider = studiedDayDaoProvider;
    this.lessonDaoProvider = lessonDaoProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public GetStudyMetricsUseCase get() {
    // The three providers are queried in argument order on every call, so each injection receives
    // whatever they return at that moment; this class caches nothing.
    return provideGetStudyMetricsUseCase(studiedDayDaoProvider.get(), lessonDaoProvider.get(), userPrefsProvider.get());
  }

  public static UseCaseModule_ProvideGetStudyMetricsUseCaseFactory create(Provider<StudiedDayDao> studiedDayDaoProvider, Provider<LessonDao> lessonDaoProvider, Provider<IUserPrefs> userPrefsProvider) {
    return new UseCaseModule_ProvideGetStudyMetricsUseCaseFactory(studiedDayDaoProvider, lessonDaoProvider, userPrefsProvider);
  }

  // Usable without a factory when the caller already holds all three dependencies. The module's
  // result is still checked for null.
  public static GetStudyMetricsUseCase provideGetStudyMetricsUseCase(StudiedDayDao studiedDayDao, LessonDao lessonDao, IUserPrefs userPrefs) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetStudyMetricsUseCase(studiedDayDao, lessonDao, userPrefs));
  }
}
