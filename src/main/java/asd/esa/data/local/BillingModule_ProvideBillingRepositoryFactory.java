package asd.esa.data.local;

import android.content.Context;

import asd.esa.billing.model.BillingCatalog;
import asd.esa.data.local.dao.PurchaseHistoryDao;
import asd.esa.data.local.dao.SubscriptionDao;
import asd.esa.data.local.dao.UserCurrencyDao;
import asd.esa.data.local.persistence.IUserPrefs;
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
public final class BillingModule_ProvideBillingRepositoryFactory implements Factory<IBillingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  private final Provider<UserCurrencyDao> userCurrencyDaoProvider;

  // User preferences come fifth here, after the DAOs, matching the module method's parameter
  // order. Because every parameter has a distinct type, a misordered argument fails to compile
  // rather than wiring in the wrong dependency.
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<BillingCatalog> billingCatalogProvider;

  // The constructor only stores the providers and queries none of them, so building the factory
  // cannot fail because a dependency is unavailable.
  public BillingModule_ProvideBillingRepositoryFactory(Provider<Context> contextProvider,
      Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<UserCurrencyDao> userCurrencyDaoProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<BillingCatalog> billingCatalogProvider) {
    this.contextProvider = contextProvider;
    this.purchaseHistoryDaoProvider = purchaseHistoryDaoProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.userCurrencyDaoProvider = userCurrencyDaoProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.billingCatalogProvider = billingCatalogProvider;
  }

  @Override
  public IBillingRepository get() {
    // Arguments are evaluated left to right, so on every call the context provider is queried
    // first and the catalog provider last.
    return provideBillingRepository(contextProvider.get(), purchaseHistoryDaoProvider.get(), subscriptionDaoProvider.get(), userCurrencyDaoProvider.get(), userPrefsProvider.get(), billingCatalogProvider.get());
  }

  public static BillingModule_ProvideBillingRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<UserCurrencyDao> userCurrencyDaoProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<BillingCatalog> billingCatalogProvider) {
    return new BillingModule_ProvideBillingRepositoryFactory(contextProvider, purchaseHistoryDaoProvider, subscriptionDaoProvider, userCurrencyDaoProvider, userPrefsProvider, billingCatalogProvider);
  }

  public static IBillingRepository provideBillingRepository(Context context,
      PurchaseHistoryDao purchaseHistoryDao, SubscriptionDao subscriptionDao,
      UserCurrencyDao userCurrencyDao, IUserPrefs userPrefs, BillingCatalog billingCatalog) {
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.provideBillingRepository(context, purchaseHistoryDao, subscriptionDao, userCurrencyDao, userPrefs, billingCatalog));
  }
}
