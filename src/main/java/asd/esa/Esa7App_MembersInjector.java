/*
 * Fills Esa7App's five injected fields: it keeps one Provider per field and, in injectMembers,
 * calls get() on each and writes the result straight into the field. Each static inject method
 * does one such write and can also be called alone. They assign fields directly, so those fields
 * must be non-private and reachable from package asd.esa.
 */
package asd.esa;

import androidx.hilt.work.HiltWorkerFactory;

import asd.esa.data.service.LessonSyncManager;
import asd.esa.data.service.SongServiceManager;
import asd.esa.domain.analytics.AnalyticsTracker;
import asd.esa.presentation.util.FirebaseUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Esa7App_MembersInjector implements MembersInjector<Esa7App> {
  private final Provider<FirebaseUtil> firebaseUtilProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LessonSyncManager> lessonSyncManagerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<SongServiceManager> audioServiceManagerProvider;

  public Esa7App_MembersInjector(Provider<FirebaseUtil> firebaseUtilProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LessonSyncManager> lessonSyncManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<SongServiceManager> audioServiceManagerProvider) {
    this.firebaseUtilProvider = firebaseUtilProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.lessonSyncManagerProvider = lessonSyncManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.audioServiceManagerProvider = audioServiceManagerProvider;
  }

  /**
   * Same as calling the constructor; it returns the result typed as MembersInjector so callers
   * depend only on that interface.
   */
  public static MembersInjector<Esa7App> create(Provider<FirebaseUtil> firebaseUtilProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LessonSyncManager> lessonSyncManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<SongServiceManager> audioServiceManagerProvider) {
    return new Esa7App_MembersInjector(firebaseUtilProvider, analyticsTrackerProvider, lessonSyncManagerProvider, workerFactoryProvider, audioServiceManagerProvider);
  }

  /**
   * Each get() runs at injection time, and the binding's scope decides whether the instance is
   * shared or new. The writes are independent of each other, but if one provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(Esa7App instance) {
    injectFirebaseUtil(instance, firebaseUtilProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectLessonSyncManager(instance, lessonSyncManagerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAudioServiceManager(instance, audioServiceManagerProvider.get());
  }

  public static void injectFirebaseUtil(Esa7App instance, FirebaseUtil firebaseUtil) {
    instance.firebaseUtil = firebaseUtil;
  }

  public static void injectAnalyticsTracker(Esa7App instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectLessonSyncManager(Esa7App instance,
      LessonSyncManager lessonSyncManager) {
    instance.lessonSyncManager = lessonSyncManager;
  }

  public static void injectWorkerFactory(Esa7App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectAudioServiceManager(Esa7App instance,
      SongServiceManager audioServiceManager) {
    instance.audioServiceManager = audioServiceManager;
  }
}
