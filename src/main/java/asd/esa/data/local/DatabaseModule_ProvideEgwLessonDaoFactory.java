package asd.esa.data.local;

import asd.esa.data.local.dao.EgwLessonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideEgwLessonDaoFactory implements Factory<EgwLessonDao> {
  private final Provider<AppDatabase> databaseProvider;

  // The constructor and create() only store the provider, so constructing this factory never
  // requests the database.
  public DatabaseModule_ProvideEgwLessonDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EgwLessonDao get() {
    return provideEgwLessonDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideEgwLessonDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEgwLessonDaoFactory(databaseProvider);
  }

  public static EgwLessonDao provideEgwLessonDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEgwLessonDao(database));
  }
}
