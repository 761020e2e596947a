/*
 * Maps an AppDatabase provider to LessonDao through the DatabaseModule singleton object, and keeps
 * only the provider as state.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.LessonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LessonDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideLessonDaoFactory implements Factory<LessonDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLessonDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LessonDao get() {
    // The DAO comes from whatever AppDatabase the provider returns at this moment, and the factory
    // keeps no DAO between calls.
    return provideLessonDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLessonDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLessonDaoFactory(databaseProvider);
  }

  public static LessonDao provideLessonDao(AppDatabase database) {
    // The static form lets callers with a database in hand skip the provider, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLessonDao(database));
  }
}
