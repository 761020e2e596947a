/*
 * Builds SubscriptionRecoveryManager objects for Dagger from an Android Context, a
 * DeviceRegistrationDao and an IBillingRepository. The constructor and create only store the three
 * providers, so nothing is resolved until get runs. get pulls each dependency from its provider in
 * constructor order and passes them to newInstance, the one place that calls the manager's
 * constructor.
 */
package asd.esa.data.repository;

import android.content.Context;

import asd.esa.data.local.dao.DeviceRegistrationDao;
import asd.esa.domain.repository.IBillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRecoveryManager_Factory implements Factory<SubscriptionRecoveryManager> {
  /**
   * Which Context is supplied is decided by the binding behind this provider, not by this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRegistrationDao> deviceRegistrationDaoProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  public SubscriptionRecoveryManager_Factory(Provider<Context> contextProvider,
      Provider<DeviceRegistrationDao> deviceRegistrationDaoProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceRegistrationDaoProvider = deviceRegistrationDaoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public SubscriptionRecoveryManager get() {
    // Every call builds a new manager. The billing dependency is typed by the IBillingRepository
    // interface, so the concrete implementation comes from whatever binding feeds that provider.
    return newInstance(contextProvider.get(), deviceRegistrationDaoProvider.get(), billingRepositoryProvider.get());
  }

  public static SubscriptionRecoveryManager_Factory create(Provider<Context> contextProvider,
      Provider<DeviceRegistrationDao> deviceRegistrationDaoProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new SubscriptionRecoveryManager_Factory(contextProvider, deviceRegistrationDaoProvider, billingRepositoryProvider);
  }

  public static SubscriptionRecoveryManager newInstance(Context context,
      DeviceRegistrationDao deviceRegistrationDao, IBillingRepository billingRepository) {
    return new SubscriptionRecoveryManager(context, deviceRegistrationDao, billingRepository);
  }
}
