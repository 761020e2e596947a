package asd.esa.domain.model

/**
 * Estados posibles del proceso de actualización
 */
sealed class UpdateState {
    /**
     * Verificando actualizaciones
     */
    data object Checking : UpdateState()
    
    /**
     * No hay actualización disponible
     */
    data object NoUpdateAvailable : UpdateState()
    
    /**
     * Actualización disponible
     */
    data class UpdateAvailable(
        val updateInfo: AppUpdateInfo
    ) : UpdateState()
    
    /**
     * Descargando actualización
     */
    data class DownloadProgress(
        val progress: Int
    ) : UpdateState()
    
    /**
     * Actualización descargada, lista para instalar
     */
    data object Downloaded : UpdateState()
    
    /**
     * Descargando
     */
    data object Downloading : UpdateState()
    
    /**
     * Instalando actualización
     */
    data object Installing : UpdateState()
    
    /**
     * Actualización instalada
     */
    data object Installed : UpdateState()
    
    /**
     * Error en el proceso
     */
    data class Error(
        val message: String,
        val exception: Throwable? = null
    ) : UpdateState()
}
