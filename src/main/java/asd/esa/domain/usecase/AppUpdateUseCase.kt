package asd.esa.domain.usecase

import asd.esa.domain.model.AppUpdateInfo
import asd.esa.domain.model.UpdateState
import asd.esa.domain.model.UpdateType
import asd.esa.domain.repository.IAppUpdateRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Caso de uso para manejar las actualizaciones de la aplicación.
 * Encapsula la lógica de negocio relacionada con las actualizaciones.
 */
class AppUpdateUseCase @Inject constructor(
    private val appUpdateRepository: IAppUpdateRepository
) {
    
    /**
     * Verifica si hay actualizaciones disponibles.
     */
    suspend fun checkForUpdates(): Flow<Result<AppUpdateInfo?>> {
        // The try only covers the call to checkForUpdates(); exceptions thrown later, while the
        // returned flow is collected, are not caught here.
        return try {
            appUpdateRepository.checkForUpdates()
                .map { result ->
                    result.onSuccess { updateInfo ->
                        updateInfo?.let {
                            Timber.d("✅ Update check completed - Update available: ${it.isUpdateAvailable}")
                            Timber.d("Current version: ${it.currentVersionCode}, Latest version: ${it.latestVersionCode}")
                            Timber.d("Update type: ${it.updateType}")
                        } ?: run {
                            Timber.d("📱 No update information available")
                        }
                    }.onFailure { error ->
                        Timber.e(error, "❌ Failed to check for updates")
                    }
                }
        } catch (e: Exception) {
            Timber.e(e, "❌ Exception during update check")
            // Wraps the exception as a one-item flow so callers see every failure as
            // Result.failure.
            flow { emit(Result.failure(e)) }
        }
    }
    
    /**
     * Determina si se debe mostrar un diálogo de actualización.
     */
    fun shouldShowUpdateDialog(updateInfo: AppUpdateInfo): Boolean {
        // Both checks are needed: an update flagged available with type NONE shows no dialog.
        return updateInfo.isUpdateAvailable && updateInfo.updateType != UpdateType.NONE
    }
    
    /**
     * Inicia una actualización usando Google Play o navega a la tienda.
     */
    suspend fun startUpdate(updateInfo: AppUpdateInfo): Flow<UpdateState> {
        // googleUpdate picks the path: the Google Play in-app flow or opening the store.
        return if (updateInfo.googleUpdate) {
            Timber.d("🔄 Starting Google Play in-app update")
            appUpdateRepository.startGooglePlayUpdate()
        } else {
            Timber.d("🏪 Navigating to store for manual update")
            flow {
                // Checking is emitted before the store opens, so collectors always get a state
                // first.
                emit(UpdateState.Checking)
                appUpdateRepository.navigateToStore()
                    .onSuccess {
                        // Downloaded here only means navigateToStore succeeded; this path
                        // downloads nothing itself.
                        emit(UpdateState.Downloaded)
                    }
                    .onFailure { error ->
                        emit(UpdateState.Error("No se pudo abrir la tienda", error))
                    }
            }
        }
    }
    
    /**
     * Obtiene información sobre la versión actual de la aplicación.
     */
    fun getCurrentVersionInfo(): Pair<String, Int> {
        // first is the version name, second the version code.
        return Pair(
            appUpdateRepository.getCurrentVersionName(),
            appUpdateRepository.getCurrentVersionCode()
        )
    }
    
    /**
     * Determina si es una actualización crítica.
     */
    fun isCriticalUpdate(updateInfo: AppUpdateInfo): Boolean {
        // Only FORCE counts as critical; NONE and FLEXIBLE do not.
        return updateInfo.updateType == UpdateType.FORCE
    }
    
    /**
     * Determina si es una actualización opcional.
     */
    fun isOptionalUpdate(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.updateType == UpdateType.FLEXIBLE
    }
}
