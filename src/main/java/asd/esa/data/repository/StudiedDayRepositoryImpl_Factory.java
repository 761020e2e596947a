/*
 * Builds StudiedDayRepositoryImpl objects for Dagger from a single StudiedDayDao provider. get
 * resolves the provider and passes the result to newInstance, which calls the constructor.
 */
package asd.esa.data.repository;

import asd.esa.data.local.dao.StudiedDayDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudiedDayRepositoryImpl_Factory implements Factory<StudiedDayRepositoryImpl> {
  private final Provider<StudiedDayDao> studiedDayDaoProvider;

  public StudiedDayRepositoryImpl_Factory(Provider<StudiedDayDao> studiedDayDaoProvider) {
    this.studiedDayDaoProvider = studiedDayDaoProvider;
  }

  @Override
  public StudiedDayRepositoryImpl get() {
    // The DAO is fetched again on every call rather than cached in this factory, and each call
    // yields a new repository.
    return newInstance(studiedDayDaoProvider.get());
  }

  public static StudiedDayRepositoryImpl_Factory create(
      Provider<StudiedDayDao> studiedDayDaoProvider) {
    return new StudiedDayRepositoryImpl_Factory(studiedDayDaoProvider);
  }

  public static StudiedDayRepositoryImpl newInstance(StudiedDayDao studiedDayDao) {
    return new StudiedDayRepositoryImpl(studiedDayDao);
  }
}
