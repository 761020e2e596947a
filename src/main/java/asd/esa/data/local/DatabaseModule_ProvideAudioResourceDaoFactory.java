package asd.esa.data.local;

import asd.esa.data.local.dao.AudioResourceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideAudioResourceDaoFactory implements Factory<AudioResourceDao> {
  // This is the only dependency; the database is not requested from its provider until get() is
  // called.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAudioResourceDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AudioResourceDao get() {
    return provideAudioResourceDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAudioResourceDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAudioResourceDaoFactory(databaseProvider);
  }

  public static AudioResourceDao provideAudioResourceDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAudioResourceDao(database));
  }
}
