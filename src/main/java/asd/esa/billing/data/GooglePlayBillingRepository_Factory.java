/*
 * Builds GooglePlayBillingRepository objects from six providers: a context, user preferences,
 * three DAOs and a billing catalog. The constructor and create() only store the providers, and
 * nothing is resolved until get() is called. get() pulls one value from each provider and hands
 * them to newInstance(), which calls the repository constructor. newInstance() can also be called
 * directly with ready-made dependencies, which skips the providers entirely.
 */
package asd.esa.billing.data;

import android.content.Context;

import asd.esa.billing.model.BillingCatalog;
import asd.esa.data.local.dao.PurchaseHistoryDao;
import asd.esa.data.local.dao.SubscriptionDao;
import asd.esa.data.local.dao.UserCurrencyDao;
import asd.esa.data.local.persistence.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GooglePlayBillingRepository_Factory implements Factory<GooglePlayBillingRepository> {
  // The six provider fields are final and set once in the constructor. They are read only inside
  // get(), so no dependency is requested while the factory itself is being built.
  private final Provider<Context> contextProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  private final Provider<UserCurrencyDao> userCurrencyDaoProvider;

  private final Provider<BillingCatalog> billingCatalogProvider;

  public GooglePlayBillingRepository_Factory(Provider<Context> contextProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<UserCurrencyDao> userCurrencyDaoProvider,
      Provider<BillingCatalog> billingCatalogProvider) {
    this.contextProvider = contextProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.purchaseHistoryDaoProvider = purchaseHistoryDaoProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.userCurrencyDaoProvider = userCurrencyDaoProvider;
    this.billingCatalogProvider = billingCatalogProvider;
  }

  @Override
  public GooglePlayBillingRepository get() {
    // Java evaluates these arguments left to right, so context is resolved first and
    // billingCatalog last. Every call of get() asks all six providers again and returns a new
    // repository.
    return newInstance(contextProvider.get(), userPrefsProvider.get(), purchaseHistoryDaoProvider.get(), subscriptionDaoProvider.get(), userCurrencyDaoProvider.get(), billingCatalogProvider.get());
  }

  public static GooglePlayBillingRepository_Factory create(Provider<Context> contextProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<UserCurrencyDao> userCurrencyDaoProvider,
      Provider<BillingCatalog> billingCatalogProvider) {
    return new GooglePlayBillingRepository_Factory(contextProvider, userPrefsProvider, purchaseHistoryDaoProvider, subscriptionDaoProvider, userCurrencyDaoProvider, billingCatalogProvider);
  }

  // The parameter order here must match the repository constructor position by position. userPrefs
  // comes second here, whereas the billing module's factory takes it fifth.
  public static GooglePlayBillingRepository newInstance(Context context, IUserPrefs userPrefs,
      PurchaseHistoryDao purchaseHistoryDao, SubscriptionDao subscriptionDao,
      UserCurrencyDao userCurrencyDao, BillingCatalog billingCatalog) {
    return new GooglePlayBillingRepository(context, userPrefs, purchaseHistoryDao, subscriptionDao, userCurrencyDao, billingCatalog);
  }
}
