/*
 * Chains the AppDatabase provider into DatabaseModule.provideLessonNoteDao. The provider, set once
 * in the constructor, is the factory's only state.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.LessonNoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LessonNoteDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideLessonNoteDaoFactory implements Factory<LessonNoteDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLessonNoteDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LessonNoteDao get() {
    // Nothing is memoized, so two get() calls make two provider lookups and two module calls.
    return provideLessonNoteDao(databaseProvider.get());
  }

  // Static equivalent of the constructor.
  public static DatabaseModule_ProvideLessonNoteDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLessonNoteDaoFactory(databaseProvider);
  }

  public static LessonNoteDao provideLessonNoteDao(AppDatabase database) {
    // Throws NullPointerException if DatabaseModule hands back a null LessonNoteDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLessonNoteDao(database));
  }
}
