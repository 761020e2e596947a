/*
 * Builds MeditationRepository objects: get pulls a MeditationDao from the stored provider and
 * passes it to newInstance, which calls the constructor directly.
 */
package asd.esa.meditations;

import asd.esa.meditations.room.MeditationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeditationRepository_Factory implements Factory<MeditationRepository> {
  private final Provider<MeditationDao> meditationDaoProvider;

  public MeditationRepository_Factory(
      Provider<MeditationDao> meditationDaoProvider) {
    this.meditationDaoProvider = meditationDaoProvider;
  }

  @Override
  public MeditationRepository get() {
    // Nothing is cached here; every get asks for a DAO and returns a new repository.
    return newInstance(meditationDaoProvider.get());
  }

  public static MeditationRepository_Factory create(
      Provider<MeditationDao> meditationDaoProvider) {
    return new MeditationRepository_Factory(meditationDaoProvider);
  }

  public static MeditationRepository newInstance(
      MeditationDao meditationDao) {
    return new MeditationRepository(meditationDao);
  }
}
