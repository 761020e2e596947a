/*
 * Bridges an AppDatabase provider to PrayDao. get() resolves the database, and then the static
 * providePrayDao asks the DatabaseModule object for the DAO.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.PrayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PrayDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidePrayDaoFactory implements Factory<PrayDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidePrayDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PrayDao get() {
    // Each call does a fresh lookup, and the factory holds no PrayDao of its own.
    return providePrayDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidePrayDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePrayDaoFactory(databaseProvider);
  }

  public static PrayDao providePrayDao(AppDatabase database) {
    // If the module method returns null, NullPointerException is thrown instead of a null being
    // injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePrayDao(database));
  }
}
