/*
 * Builds SongRepository instances, taking the SongDao from a Provider each time get() is called.
 */
package asd.esa.song;

import asd.esa.song.room.SongDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongRepository_Factory implements Factory<SongRepository> {
  /**
   * Holds the provider rather than a DAO, so the DAO is looked up only when a repository is built.
   */
  private final Provider<SongDao> songDaoProvider;

  public SongRepository_Factory(
      Provider<SongDao> songDaoProvider) {
    this.songDaoProvider = songDaoProvider;
  }

  @Override
  public SongRepository get() {
    // No caching here: every get() builds a new SongRepository.
    return newInstance(songDaoProvider.get());
  }

  public static SongRepository_Factory create(
      Provider<SongDao> songDaoProvider) {
    return new SongRepository_Factory(songDaoProvider);
  }

  /**
   * Builds a repository straight from a DAO.
   */
  public static SongRepository newInstance(
      SongDao songDao) {
    return new SongRepository(songDao);
  }
}
