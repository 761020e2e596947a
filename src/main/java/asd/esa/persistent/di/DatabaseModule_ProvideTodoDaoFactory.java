package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.database.reminder.TodoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTodoDaoFactory implements Factory<TodoDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideTodoDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TodoDao get() {
    return provideTodoDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideTodoDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideTodoDaoFactory(module, appProvider);
  }

  public static TodoDao provideTodoDao(DatabaseModule instance, Application app) {
    // Throws when the module returns null instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTodoDao(app));
  }
}
