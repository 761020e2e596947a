/*
 * Turns a Context provider into FirebaseAnalytics by calling provideFirebaseAnalytics on
 * AnalyticsModule's companion object. Because the method lives on the companion, no module
 * instance is held, unlike the LocalStorageModule factories.
 */
package asd.esa.data.local;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseAnalytics from AnalyticsModule's companion.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is fetched on each get(), and then the static path below runs.
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
    return new AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    // Fails with NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideFirebaseAnalytics(context));
  }
}
