/*
 * Factory for UserCurrencyDao with the same shape as the other DAO factories here. Its only field
 * is an AppDatabase provider, get() resolves that provider, and a static method calls
 * DatabaseModule.provideUserCurrencyDao.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.UserCurrencyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserCurrencyDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideUserCurrencyDaoFactory implements Factory<UserCurrencyDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideUserCurrencyDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserCurrencyDao get() {
    // Nothing is cached, so each call reaches the provider and the module again.
    return provideUserCurrencyDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideUserCurrencyDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideUserCurrencyDaoFactory(databaseProvider);
  }

  public static UserCurrencyDao provideUserCurrencyDao(AppDatabase database) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserCurrencyDao(database));
  }
}
