package asd.esa.data.local;

import asd.esa.billing.model.BillingCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingModule_ProvideBillingCatalogFactory implements Factory<BillingCatalog> {
  @Override
  public BillingCatalog get() {
    // Each get() calls the module method again; whether the same catalog object is reused is
    // decided by that method.
    return provideBillingCatalog();
  }

  public static BillingModule_ProvideBillingCatalogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingCatalog provideBillingCatalog() {
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.provideBillingCatalog());
  }

  private static final class InstanceHolder {
    private static final BillingModule_ProvideBillingCatalogFactory INSTANCE = new BillingModule_ProvideBillingCatalogFactory();
  }
}
