package asd.esa.data.analytics;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseAnalyticsEventMapper_Factory implements Factory<FirebaseAnalyticsEventMapper> {
  @Override
  public FirebaseAnalyticsEventMapper get() {
    return newInstance();
  }

  public static FirebaseAnalyticsEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalyticsEventMapper newInstance() {
    return new FirebaseAnalyticsEventMapper();
  }

  // The JVM initializes this holder class only on first use, so INSTANCE is created lazily on the
  // first create() call and exactly once, with no explicit locking.
  private static final class InstanceHolder {
    private static final FirebaseAnalyticsEventMapper_Factory INSTANCE = new FirebaseAnalyticsEventMapper_Factory();
  }
}
