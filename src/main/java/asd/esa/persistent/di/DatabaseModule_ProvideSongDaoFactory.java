/*
 * Dagger factory for SongDao. get() resolves the Application via appProvider and delegates to
 * DatabaseModule.provideSongDao. The factory itself keeps only the module and provider and makes
 * no copy of the result.
 */
package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.song.room.SongDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSongDaoFactory implements Factory<SongDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideSongDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SongDao get() {
    return provideSongDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideSongDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideSongDaoFactory(module, appProvider);
  }

  public static SongDao provideSongDao(DatabaseModule instance, Application app) {
    // The not-null check turns a null module result into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSongDao(app));
  }
}
