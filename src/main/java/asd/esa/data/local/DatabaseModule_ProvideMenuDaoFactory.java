/*
 * Gives Dagger a Factory for MenuDao. The instance method get() and the static provideMenuDao
 * share one path into the DatabaseModule object, and differ only in whether the AppDatabase comes
 * from a provider or from the caller.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.MenuDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MenuDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideMenuDaoFactory implements Factory<MenuDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideMenuDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MenuDao get() {
    return provideMenuDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideMenuDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMenuDaoFactory(databaseProvider);
  }

  public static MenuDao provideMenuDao(AppDatabase database) {
    // The non-null check turns a null MenuDao from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMenuDao(database));
  }
}
