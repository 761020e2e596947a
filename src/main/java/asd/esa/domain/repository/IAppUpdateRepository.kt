package asd.esa.domain.repository

import android.app.Activity
import asd.esa.domain.model.AppUpdateInfo
import asd.esa.domain.model.UpdateState
import kotlinx.coroutines.flow.Flow

/**
 * Update checks emit a Result whose AppUpdateInfo is nullable, so a success can still carry no
 * info. A flexible update is finished through completeFlexibleUpdate, which is separate from
 * startFlexibleUpdate.
 */
interface IAppUpdateRepository {
    /**
     * Verifica si hay actualizaciones disponibles
     */
    suspend fun checkForUpdates(): Flow<Result<AppUpdateInfo?>>
    
    /**
     * Inicia una actualización en la app Google Play Store
     */
    suspend fun startGooglePlayUpdate(): Flow<UpdateState>
    
    /**
     * Inicia una actualización flexible
     */
    suspend fun startFlexibleUpdate(activity: Activity): Result<Unit>
    
    /**
     * Inicia una actualización inmediata
     */
    suspend fun startImmediateUpdate(activity: Activity): Result<Unit>
    
    /**
     * Completar una actualización flexible
     */
    fun completeFlexibleUpdate()

    /**
     * Verifica actualización en progreso
     */
    suspend fun checkInProgressUpdate(): Flow<UpdateState>
    
    /**
     * Obtiene la versión actual de la app
     */
    fun getCurrentVersionCode(): Int
    
    /**
     * Obtiene el nombre de la versión actual
     */
    fun getCurrentVersionName(): String


    /**
     * Failure to open the store is reported through the Result.
     */
    suspend fun navigateToStore(): Result<Unit>
}
