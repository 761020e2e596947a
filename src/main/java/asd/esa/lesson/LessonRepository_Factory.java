/*
 * Creates LessonRepository objects from three data-access providers, for LessonDao, EllenLessonDao
 * and LessonCommentDao. get() asks each provider for one DAO in constructor order and forwards all
 * three to newInstance, which calls the LessonRepository constructor. create only wraps the
 * providers, so no DAO is fetched until get() runs.
 */
package asd.esa.lesson;

import asd.esa.database.room.dao.EllenLessonDao;
import asd.esa.database.room.dao.LessonDao;
import asd.esa.lesson.comment.LessonCommentDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonRepository_Factory implements Factory<LessonRepository> {
  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<EllenLessonDao> ellenDAOProvider;

  private final Provider<LessonCommentDao> lessonCommentDaoProvider;

  public LessonRepository_Factory(
      Provider<LessonDao> lessonDaoProvider,
      Provider<EllenLessonDao> ellenDAOProvider,
      Provider<LessonCommentDao> lessonCommentDaoProvider) {
    this.lessonDaoProvider = lessonDaoProvider;
    this.ellenDAOProvider = ellenDAOProvider;
    this.lessonCommentDaoProvider = lessonCommentDaoProvider;
  }

  @Override
  public LessonRepository get() {
    // Nothing is cached here, so two get() calls return two distinct repositories, each holding
    // whatever DAOs the providers yielded at that moment.
    return newInstance(
        lessonDaoProvider.get(), ellenDAOProvider.get(), lessonCommentDaoProvider.get());
  }

  public static LessonRepository_Factory create(
      Provider<LessonDao> lessonDaoProvider,
      Provider<EllenLessonDao> ellenDAOProvider,
      Provider<LessonCommentDao> lessonCommentDaoProvider) {
    return new LessonRepository_Factory(lessonDaoProvider, ellenDAOProvider, lessonCommentDaoProvider);
  }

  public static LessonRepository newInstance(
      LessonDao lessonDao,
      EllenLessonDao ellenDAO,
      LessonCommentDao lessonCommentDao) {
    return new LessonRepository(lessonDao, ellenDAO, lessonCommentDao);
  }
}
