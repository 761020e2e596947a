package asd.esa.data.local;

import asd.esa.data.analytics.AnalyticsTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_Companion_ProvideAnalyticsTimeProviderFactory implements Factory<AnalyticsTimeProvider> {
  @Override
  public AnalyticsTimeProvider get() {
    return provideAnalyticsTimeProvider();
  }

  public static AnalyticsModule_Companion_ProvideAnalyticsTimeProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsTimeProvider provideAnalyticsTimeProvider() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null time provider.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideAnalyticsTimeProvider());
  }

  private static final class InstanceHolder {
    private static final AnalyticsModule_Companion_ProvideAnalyticsTimeProviderFactory INSTANCE = new AnalyticsModule_Companion_ProvideAnalyticsTimeProviderFactory();
  }
}
