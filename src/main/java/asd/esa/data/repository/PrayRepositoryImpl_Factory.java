/*
 * Builds PrayRepositoryImpl objects for Dagger from six dependencies: a PrayDao, a fetch, a
 * counter and an add data source, user preferences and a NetworkValidator. Each dependency sits
 * behind its own provider. The providers are only stored when the factory is created through the
 * constructor or the static create shortcut, which takes them in the same order. get resolves all
 * six on every call and hands them to newInstance, the single place that invokes the repository
 * constructor.
 */
package asd.esa.data.repository;

import asd.esa.data.local.dao.PrayDao;
import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.data.remote.datasource.AddPrayDataSource;
import asd.esa.data.remote.datasource.FetchPrayDataSource;
import asd.esa.data.remote.datasource.PrayCounterDataSource;
import asd.esa.presentation.util.network.NetworkValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayRepositoryImpl_Factory implements Factory<PrayRepositoryImpl> {
  private final Provider<PrayDao> prayDaoProvider;

  /**
   * Supplies the FetchPrayDataSource passed as the second constructor argument.
   */
  private final Provider<FetchPrayDataSource> prayDataSourceProvider;

  private final Provider<PrayCounterDataSource> prayCounterProvider;

  private final Provider<AddPrayDataSource> addPrayDataSourceProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  public PrayRepositoryImpl_Factory(Provider<PrayDao> prayDaoProvider,
      Provider<FetchPrayDataSource> prayDataSourceProvider,
      Provider<PrayCounterDataSource> prayCounterProvider,
      Provider<AddPrayDataSource> addPrayDataSourceProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkValidator> networkValidatorProvider) {
    this.prayDaoProvider = prayDaoProvider;
    this.prayDataSourceProvider = prayDataSourceProvider;
    this.prayCounterProvider = prayCounterProvider;
    this.addPrayDataSourceProvider = addPrayDataSourceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkValidatorProvider = networkValidatorProvider;
  }

  @Override
  public PrayRepositoryImpl get() {
    // Arguments are matched by position, but all six types differ, so a misordered call fails to
    // compile instead of passing the wrong object. A new repository is built on every call.
    return newInstance(prayDaoProvider.get(), prayDataSourceProvider.get(), prayCounterProvider.get(), addPrayDataSourceProvider.get(), userPrefsProvider.get(), networkValidatorProvider.get());
  }

  public static PrayRepositoryImpl_Factory create(Provider<PrayDao> prayDaoProvider,
      Provider<FetchPrayDataSource> prayDataSourceProvider,
      Provider<PrayCounterDataSource> prayCounterProvider,
      Provider<AddPrayDataSource> addPrayDataSourceProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkValidator> networkValidatorProvider) {
    return new PrayRepositoryImpl_Factory(prayDaoProvider, prayDataSourceProvider, prayCounterProvider, addPrayDataSourceProvider, userPrefsProvider, networkValidatorProvider);
  }

  /**
   * Static so that code already holding the six dependencies can build the repository without any
   * providers.
   */
  public static PrayRepositoryImpl newInstance(PrayDao prayDao, FetchPrayDataSource prayDataSource,
      PrayCounterDataSource prayCounter, AddPrayDataSource addPrayDataSource, IUserPrefs userPrefs,
      NetworkValidator networkValidator) {
    return new PrayRepositoryImpl(prayDao, prayDataSource, prayCounter, addPrayDataSource, userPrefs, networkValidator);
  }
}
