package asd.esa.data.local;

import asd.esa.data.local.dao.DeviceRegistrationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDeviceRegistrationDaoFactory implements Factory<DeviceRegistrationDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDeviceRegistrationDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceRegistrationDao get() {
    return provideDeviceRegistrationDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideDeviceRegistrationDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDeviceRegistrationDaoFactory(databaseProvider);
  }

  public static DeviceRegistrationDao provideDeviceRegistrationDao(AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing DAO fails here, when it is provided, rather than later inside the recovery
    // manager.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDeviceRegistrationDao(database));
  }
}
