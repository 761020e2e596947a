/*
 * Turns an AppDatabase provider into SongDao by routing get() through the static provideSongDao,
 * which calls the DatabaseModule singleton object with the resolved database.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.SongDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SongDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideSongDaoFactory implements Factory<SongDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideSongDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SongDao get() {
    // No result is kept between calls.
    return provideSongDao(databaseProvider.get());
  }

  // Static counterpart of the constructor, taking the same provider.
  public static DatabaseModule_ProvideSongDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSongDaoFactory(databaseProvider);
  }

  public static SongDao provideSongDao(AppDatabase database) {
    // Fails with NullPointerException when the module returns a null SongDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSongDao(database));
  }
}
