/*
 * Resolves SubscriptionDao for injection. get() pulls the AppDatabase from its provider and hands
 * it to the DatabaseModule object's provideSubscriptionDao through the static method of the same
 * name.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.SubscriptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SubscriptionDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideSubscriptionDaoFactory implements Factory<SubscriptionDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideSubscriptionDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubscriptionDao get() {
    return provideSubscriptionDao(databaseProvider.get());
  }

  // Builds a factory around the given provider, the same as calling the constructor.
  public static DatabaseModule_ProvideSubscriptionDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSubscriptionDaoFactory(databaseProvider);
  }

  public static SubscriptionDao provideSubscriptionDao(AppDatabase database) {
    // A null SubscriptionDao from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSubscriptionDao(database));
  }
}
