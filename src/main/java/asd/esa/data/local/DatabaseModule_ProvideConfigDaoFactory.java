package asd.esa.data.local;

import asd.esa.data.local.dao.ConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideConfigDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConfigDao get() {
    return provideConfigDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideConfigDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideConfigDaoFactory(databaseProvider);
  }

  public static ConfigDao provideConfigDao(AppDatabase database) {
    // This static form lets callers that already hold an AppDatabase get the DAO directly, with
    // the same null check and no provider involved.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConfigDao(database));
  }
}
