package asd.esa.data.local;

import android.content.Context;

import asd.esa.data.local.dao.DeviceRegistrationDao;
import asd.esa.data.repository.SubscriptionRecoveryManager;
import asd.esa.domain.repository.IBillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingModule_ProvideSubscriptionRecoveryManagerFactory implements Factory<SubscriptionRecoveryManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRegistrationDao> deviceRegistrationDaoProvider;

  // This provider is resolved only inside get(), so building this factory does not build the
  // billing repository; that happens no earlier than the first get().
  private final Provider<IBillingRepository> billingRepositoryProvider;

  public BillingModule_ProvideSubscriptionRecoveryManagerFactory(
      Provider<Context> contextProvider,
      Provider<DeviceRegistrationDao> deviceRegistrationDaoProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceRegistrationDaoProvider = deviceRegistrationDaoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public SubscriptionRecoveryManager get() {
    return provideSubscriptionRecoveryManager(contextProvider.get(), deviceRegistrationDaoProvider.get(), billingRepositoryProvider.get());
  }

  public static BillingModule_ProvideSubscriptionRecoveryManagerFactory create(
      Provider<Context> contextProvider,
      Provider<DeviceRegistrationDao> deviceRegistrationDaoProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new BillingModule_ProvideSubscriptionRecoveryManagerFactory(contextProvider, deviceRegistrationDaoProvider, billingRepositoryProvider);
  }

  public static SubscriptionRecoveryManager provideSubscriptionRecoveryManager(Context context,
      DeviceRegistrationDao deviceRegistrationDao, IBillingRepository billingRepository) {
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.provideSubscriptionRecoveryManager(context, deviceRegistrationDao, billingRepository));
  }
}
