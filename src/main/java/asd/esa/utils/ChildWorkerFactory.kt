package asd.esa.utils

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/*

//por defecto WorkManager es incapaz de handlear injecciones o constructores, debemos de crear una interfaz
respondable de crear la logica de un worker.
y una clase injectable que tenga a generar el correcto worker

 */
interface ChildWorkerFactory {

    /**
     * Returns a ListenableWorker built from the given context and parameters plus the
     * implementation's own dependencies.
     */
    fun create( appContext: Context, params: WorkerParameters): ListenableWorker

}
