/*
 * Creates LessonSyncWorker objects by combining the Context and WorkerParameters supplied at run
 * time with an ILessonRepository and a NetworkValidator taken from providers. It does not
 * implement Dagger's Factory interface because its get needs those two run-time arguments. The
 * assisted factory implementation calls get, which resolves both providers and passes all four
 * values to newInstance, the single place the worker constructor is called.
 */
package asd.esa.data.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import asd.esa.domain.repository.ILessonRepository;
import asd.esa.presentation.util.network.NetworkValidator;

import javax.inject.Provider;

public final class LessonSyncWorker_Factory {
  private final Provider<ILessonRepository> lessonRepositoryProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  public LessonSyncWorker_Factory(Provider<ILessonRepository> lessonRepositoryProvider,
      Provider<NetworkValidator> networkValidatorProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.networkValidatorProvider = networkValidatorProvider;
  }

  public LessonSyncWorker get(Context context, WorkerParameters workerParams) {
    // Run-time arguments come first and injected ones after, matching the worker constructor's
    // parameter order.
    return newInstance(context, workerParams, lessonRepositoryProvider.get(), networkValidatorProvider.get());
  }

  public static LessonSyncWorker_Factory create(
      Provider<ILessonRepository> lessonRepositoryProvider,
      Provider<NetworkValidator> networkValidatorProvider) {
    return new LessonSyncWorker_Factory(lessonRepositoryProvider, networkValidatorProvider);
  }

  public static LessonSyncWorker newInstance(Context context, WorkerParameters workerParams,
      ILessonRepository lessonRepository, NetworkValidator networkValidator) {
    return new LessonSyncWorker(context, workerParams, lessonRepository, networkValidator);
  }
}
