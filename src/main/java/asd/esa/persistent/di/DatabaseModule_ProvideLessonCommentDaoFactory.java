/*
 * Dagger factory for LessonCommentDao. Each get() resolves the Application through appProvider and
 * calls DatabaseModule.provideLessonCommentDao with it. create builds the factory, and the static
 * provideLessonCommentDao performs one provision directly without a factory instance.
 */
package asd.esa.persistent.di;

import android.app.Application;

import asd.esa.lesson.comment.LessonCommentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLessonCommentDaoFactory implements Factory<LessonCommentDao> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideLessonCommentDaoFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LessonCommentDao get() {
    return provideLessonCommentDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideLessonCommentDaoFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideLessonCommentDaoFactory(module, appProvider);
  }

  public static LessonCommentDao provideLessonCommentDao(DatabaseModule instance, Application app) {
    // Rejects a null result from the module with an exception, so injected code never receives
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonCommentDao(app));
  }
}
