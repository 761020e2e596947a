/*
 * Fills MainActivity's six injected fields. It keeps one Provider per field, and injectMembers
 * calls get() on each in turn and assigns the result directly to the activity. Each static inject
 * method writes one field and can be used alone, for example to set a single dependency by hand.
 * Because the writes are plain field assignments, the fields must be visible from package asd.esa
 * and must not be final.
 */
package asd.esa;

import asd.esa.data.repository.SubscriptionRecoveryManager;
import asd.esa.domain.analytics.AnalyticsTracker;
import asd.esa.domain.repository.IBillingRepository;
import asd.esa.domain.usecase.SyncLessonsUseCase;
import asd.esa.presentation.theme.ThemeManager;
import asd.esa.presentation.util.LocaleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is resolved from ActivityC or one of its ancestors, because that component owns
 * MainActivity injection.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SubscriptionRecoveryManager> subscriptionRecoveryManagerProvider;

  private final Provider<SyncLessonsUseCase> syncLessonsUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Declared as the IBillingRepository interface, so the activity receives whatever implementation
   * the component binds to that type.
   */
  private final Provider<IBillingRepository> billingRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public MainActivity_MembersInjector(Provider<LocaleManager> localeManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<SubscriptionRecoveryManager> subscriptionRecoveryManagerProvider,
      Provider<SyncLessonsUseCase> syncLessonsUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.subscriptionRecoveryManagerProvider = subscriptionRecoveryManagerProvider;
    this.syncLessonsUseCaseProvider = syncLessonsUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LocaleManager> localeManagerProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<SubscriptionRecoveryManager> subscriptionRecoveryManagerProvider,
      Provider<SyncLessonsUseCase> syncLessonsUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    // Same as calling the constructor; the result is typed as MembersInjector so callers see only
    // that interface.
    return new MainActivity_MembersInjector(localeManagerProvider, themeManagerProvider, subscriptionRecoveryManagerProvider, syncLessonsUseCaseProvider, analyticsTrackerProvider, billingRepositoryProvider);
  }

  /**
   * The fields are filled in the order listed; if a get() throws, for example while building
   * SubscriptionRecoveryManager, every later field such as billingRepository stays unset.
   * Injecting a second time replaces every field with new provider results.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectSubscriptionRecoveryManager(instance, subscriptionRecoveryManagerProvider.get());
    injectSyncLessonsUseCase(instance, syncLessonsUseCaseProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
  }

  /**
   * Writes only the field and makes no call on the activity.
   */
  public static void injectLocaleManager(MainActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectThemeManager(MainActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectSubscriptionRecoveryManager(MainActivity instance,
      SubscriptionRecoveryManager subscriptionRecoveryManager) {
    instance.subscriptionRecoveryManager = subscriptionRecoveryManager;
  }

  public static void injectSyncLessonsUseCase(MainActivity instance,
      SyncLessonsUseCase syncLessonsUseCase) {
    instance.syncLessonsUseCase = syncLessonsUseCase;
  }

  public static void injectAnalyticsTracker(MainActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectBillingRepository(MainActivity instance,
      IBillingRepository billingRepository) {
    // Last write in injectMembers, so a non-null value here shows that every earlier provider
    // succeeded.
    instance.billingRepository = billingRepository;
  }
}
