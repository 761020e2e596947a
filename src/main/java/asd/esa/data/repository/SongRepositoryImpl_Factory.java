/*
 * Builds SongRepositoryImpl objects for Dagger from a SongDao, a SongDataSource and a
 * NetworkValidator. The three providers are stored at construction, and get resolves them in
 * constructor order on each call. newInstance performs the actual constructor call, so direct
 * callers and the provider path build the repository the same way.
 */
package asd.esa.data.repository;

import asd.esa.data.local.dao.SongDao;
import asd.esa.data.remote.datasource.SongDataSource;
import asd.esa.presentation.util.network.NetworkValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongRepositoryImpl_Factory implements Factory<SongRepositoryImpl> {
  private final Provider<SongDao> songDaoProvider;

  private final Provider<SongDataSource> songDataSourceProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  public SongRepositoryImpl_Factory(Provider<SongDao> songDaoProvider,
      Provider<SongDataSource> songDataSourceProvider,
      Provider<NetworkValidator> networkValidatorProvider) {
    this.songDaoProvider = songDaoProvider;
    this.songDataSourceProvider = songDataSourceProvider;
    this.networkValidatorProvider = networkValidatorProvider;
  }

  @Override
  public SongRepositoryImpl get() {
    // Every call constructs a new SongRepositoryImpl, so reuse, if any, has to come from whatever
    // wraps this factory.
    return newInstance(songDaoProvider.get(), songDataSourceProvider.get(), networkValidatorProvider.get());
  }

  public static SongRepositoryImpl_Factory create(Provider<SongDao> songDaoProvider,
      Provider<SongDataSource> songDataSourceProvider,
      Provider<NetworkValidator> networkValidatorProvider) {
    return new SongRepositoryImpl_Factory(songDaoProvider, songDataSourceProvider, networkValidatorProvider);
  }

  public static SongRepositoryImpl newInstance(SongDao songDao, SongDataSource songDataSource,
      NetworkValidator networkValidator) {
    return new SongRepositoryImpl(songDao, songDataSource, networkValidator);
  }
}
