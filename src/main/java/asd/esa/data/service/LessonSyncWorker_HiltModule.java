/*
 * Registers the LessonSyncWorker assisted factory in a singleton-wide map keyed by the worker's
 * fully qualified class name. A worker factory can then look it up by that string when it has to
 * create the worker.
 */
package asd.esa.data.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = LessonSyncWorker.class
)
public interface LessonSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("asd.esa.data.service.LessonSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      LessonSyncWorker_AssistedFactory factory);
}
