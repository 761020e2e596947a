/*
 * Sits one level above the DAO factories. get() resolves a StudiedDayDao from its provider and
 * hands it to DatabaseModule.provideStudiedDayRepository, which returns the IStudiedDayRepository,
 * so AppDatabase is never touched here directly.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.StudiedDayDao;
import asd.esa.domain.repository.IStudiedDayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IStudiedDayRepository built on the given StudiedDayDao.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideStudiedDayRepositoryFactory implements Factory<IStudiedDayRepository> {
  private final Provider<StudiedDayDao> studiedDayDaoProvider;

  public DatabaseModule_ProvideStudiedDayRepositoryFactory(Provider<StudiedDayDao> studiedDayDaoProvider) {
    this.studiedDayDaoProvider = studiedDayDaoProvider;
  }

  @Override
  public IStudiedDayRepository get() {
    // The DAO is looked up on every call, so this factory keeps no repository or DAO.
    return provideStudiedDayRepository(studiedDayDaoProvider.get());
  }

  public static DatabaseModule_ProvideStudiedDayRepositoryFactory create(Provider<StudiedDayDao> studiedDayDaoProvider) {
    return new DatabaseModule_ProvideStudiedDayRepositoryFactory(studiedDayDaoProvider);
  }

  public static IStudiedDayRepository provideStudiedDayRepository(StudiedDayDao studiedDayDao) {
    // The non-null check throws NullPointerException if the module returns a null repository.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStudiedDayRepository(studiedDayDao));
  }
}
