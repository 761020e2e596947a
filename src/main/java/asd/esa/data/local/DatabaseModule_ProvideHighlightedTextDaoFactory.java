/*
 * Resolves HighlightedTextDao in two steps. First get() obtains the AppDatabase from
 * databaseProvider, and then the static provideHighlightedTextDao asks the DatabaseModule object
 * for that database's DAO.
 */
package asd.esa.data.local;

import asd.esa.data.local.dao.HighlightedTextDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HighlightedTextDao from AppDatabase. The database is fetched through its provider on every get()
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideHighlightedTextDaoFactory implements Factory<HighlightedTextDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideHighlightedTextDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HighlightedTextDao get() {
    return provideHighlightedTextDao(databaseProvider.get());
  }

  // create and the constructor are equivalent, and create is the static entry point that takes the
  // same AppDatabase provider.
  public static DatabaseModule_ProvideHighlightedTextDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideHighlightedTextDaoFactory(databaseProvider);
  }

  public static HighlightedTextDao provideHighlightedTextDao(AppDatabase database) {
    // A null DAO from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHighlightedTextDao(database));
  }
}
