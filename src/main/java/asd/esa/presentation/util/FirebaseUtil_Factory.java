/*
 * Creates FirebaseUtil with its no-argument constructor; get and newInstance each return a new
 * object, while create returns one shared factory held lazily in InstanceHolder.
 */
package asd.esa.presentation.util;

import dagger.internal.Factory;

public final class FirebaseUtil_Factory implements Factory<FirebaseUtil> {
  @Override
  public FirebaseUtil get() {
    return newInstance();
  }

  public static FirebaseUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseUtil newInstance() {
    return new FirebaseUtil();
  }

  private static final class InstanceHolder {
    private static final FirebaseUtil_Factory INSTANCE = new FirebaseUtil_Factory();
  }
}
