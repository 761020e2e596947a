/*
 * Provides StudiedDayDao from an AppDatabase provider through the DatabaseModule object.
 * StudiedDayDao is also what DatabaseModule_ProvideStudiedDayRepositoryFactory takes, so a
 * database leads to this DAO and then on to the repository.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.StudiedDayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies StudiedDayDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideStudiedDayDaoFactory implements Factory<StudiedDayDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideStudiedDayDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StudiedDayDao get() {
    // The database is resolved before the DAO is requested, once per call.
    return provideStudiedDayDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideStudiedDayDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStudiedDayDaoFactory(databaseProvider);
  }

  public static StudiedDayDao provideStudiedDayDao(AppDatabase database) {
    // A null DAO throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStudiedDayDao(database));
  }
}
