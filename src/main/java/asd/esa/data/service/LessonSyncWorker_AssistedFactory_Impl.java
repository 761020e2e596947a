/*
 * Implements the LessonSyncWorker assisted factory by forwarding the Context and WorkerParameters,
 * which are known only at run time, to a LessonSyncWorker_Factory that adds the injected
 * dependencies. Both static methods wrap one new instance in an InstanceFactory. Each returned
 * provider therefore always yields that single factory object.
 */
package asd.esa.data.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LessonSyncWorker_AssistedFactory_Impl implements LessonSyncWorker_AssistedFactory {
  private final LessonSyncWorker_Factory delegateFactory;

  LessonSyncWorker_AssistedFactory_Impl(LessonSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LessonSyncWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<LessonSyncWorker_AssistedFactory> create(
      LessonSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LessonSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LessonSyncWorker_AssistedFactory> createFactoryProvider(
      LessonSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LessonSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
