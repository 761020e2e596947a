/*
 * Builds LessonSyncManager objects for Dagger from an Android Context and a NetworkValidator, each
 * held behind a provider. Nothing is resolved when the factory is created through its constructor
 * or create. get asks both providers for values on every call and hands them to newInstance, which
 * is the only place the constructor is called.
 */
package asd.esa.data.service;

import android.content.Context;

import asd.esa.presentation.util.network.NetworkValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonSyncManager_Factory implements Factory<LessonSyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  public LessonSyncManager_Factory(Provider<Context> contextProvider,
      Provider<NetworkValidator> networkValidatorProvider) {
    this.contextProvider = contextProvider;
    this.networkValidatorProvider = networkValidatorProvider;
  }

  @Override
  public LessonSyncManager get() {
    return newInstance(contextProvider.get(), networkValidatorProvider.get());
  }

  public static LessonSyncManager_Factory create(Provider<Context> contextProvider,
      Provider<NetworkValidator> networkValidatorProvider) {
    return new LessonSyncManager_Factory(contextProvider, networkValidatorProvider);
  }

  public static LessonSyncManager newInstance(Context context, NetworkValidator networkValidator) {
    return new LessonSyncManager(context, networkValidator);
  }
}
