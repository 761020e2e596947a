package asd.esa.pray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayRepository_Factory implements Factory<PrayRepository> {
  private final Provider<PrayDao> prayDaoProvider;

  public PrayRepository_Factory(
      Provider<PrayDao> prayDaoProvider) {
    this.prayDaoProvider = prayDaoProvider;
  }

  @Override
  public PrayRepository get() {
    return newInstance(prayDaoProvider.get());
  }

  public static PrayRepository_Factory create(
      Provider<PrayDao> prayDaoProvider) {
    return new PrayRepository_Factory(prayDaoProvider);
  }

  public static PrayRepository newInstance(
      PrayDao prayDao) {
    return new PrayRepository(prayDao);
  }
}
