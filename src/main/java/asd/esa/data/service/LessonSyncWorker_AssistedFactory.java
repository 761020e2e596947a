/*
 * Declares a Dagger assisted factory that yields LessonSyncWorker objects for Hilt's WorkManager
 * integration.
 */
package asd.esa.data.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LessonSyncWorker_AssistedFactory extends WorkerAssistedFactory<LessonSyncWorker> {
}
