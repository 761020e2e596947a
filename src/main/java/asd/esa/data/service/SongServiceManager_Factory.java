/*
 * Builds SongServiceManager objects for Dagger from an Android Context provider. get resolves the
 * context on every call and passes it to newInstance, which calls the constructor, so each get
 * yields a new manager.
 */
package asd.esa.data.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongServiceManager_Factory implements Factory<SongServiceManager> {
  private final Provider<Context> contextProvider;

  public SongServiceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SongServiceManager get() {
    return newInstance(contextProvider.get());
  }

  public static SongServiceManager_Factory create(Provider<Context> contextProvider) {
    return new SongServiceManager_Factory(contextProvider);
  }

  public static SongServiceManager newInstance(Context context) {
    return new SongServiceManager(context);
  }
}
