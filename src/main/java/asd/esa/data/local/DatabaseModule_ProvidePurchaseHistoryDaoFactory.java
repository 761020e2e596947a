/*
 * Produces PurchaseHistoryDao for injection by pairing an AppDatabase provider with
 * DatabaseModule.providePurchaseHistoryDao. The factory stores only that provider and never the
 * DAO.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.PurchaseHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PurchaseHistoryDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidePurchaseHistoryDaoFactory implements Factory<PurchaseHistoryDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidePurchaseHistoryDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PurchaseHistoryDao get() {
    // Each call re-reads the provider, so any caching of the database or DAO is up to the provider
    // and the module, not this class.
    return providePurchaseHistoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidePurchaseHistoryDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePurchaseHistoryDaoFactory(databaseProvider);
  }

  public static PurchaseHistoryDao providePurchaseHistoryDao(AppDatabase database) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePurchaseHistoryDao(database));
  }
}
