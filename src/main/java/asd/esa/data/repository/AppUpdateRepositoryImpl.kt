/*
 * Combines remote app configuration from ConfigRepo with Google Play's in-app update API to report
 * and drive app updates. checkForUpdates turns each config emission into an AppUpdateInfo that
 * pairs the remote version data with the installed version code. startGooglePlayUpdate asks Play
 * for availability, reads the current config once to pick an immediate or flexible update, and
 * streams UpdateState values through a callbackFlow. The single installStateListener field is
 * shared by setupUpdateListener, cleanupListener and that flow's close handler. The start methods
 * launch Play's update UI, and completeFlexibleUpdate installs a flexible download once Downloaded
 * has been reported.
 */
package asd.esa.data.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import asd.esa.domain.model.AppUpdateInfo
import asd.esa.domain.model.UpdateState
import asd.esa.domain.repository.IAppUpdateRepository
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Implementación del repositorio de actualizaciones de app
 * Coordina entre configuración remota y Google Play Core
 */
@Singleton
class AppUpdateRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val configRepo: ConfigRepo
) : IAppUpdateRepository {
    
    // Lazy initialization
    private val appUpdateManager: AppUpdateManager by lazy {
        // Created on first use, so no Play Core client exists until an update method runs; it is
        // built from the application context, so this singleton keeps no Activity alive.
        AppUpdateManagerFactory.create(context)
    }
    
    companion object {
        /**
         * Passed to startUpdateFlowForResult, so the calling activity's result callback receives
         * the outcome of the Play update UI under this code.
         */
        const val REQUEST_CODE_UPDATE = 9001
    }
    
    // Almacenar el listener para limpiarlo correctamente
    private var installStateListener: InstallStateUpdatedListener? = null
    
    /**
     * Each config emission becomes one Result. A null config gives success(null), meaning there is
     * nothing to compare, and failures are logged and passed through. The installed version code
     * is read fresh for every emission. No decision is made here; the consumer compares
     * latestVersionCode with currentVersionCode.
     */
    override suspend fun checkForUpdates(): Flow<Result<AppUpdateInfo?>> {
        return configRepo.getAppConfig().map { result ->
            result.fold(
                onSuccess = { config ->
                    if (config != null) {
                        val updateInfo = AppUpdateInfo(
                            latestVersionName = config.configApp.latestVersionName,
                            latestVersionCode = config.configApp.latestVersionCode,
                            currentVersionCode = getCurrentVersionCode(),
                            forceUpdate = config.configApp.forceUpdate,
                            flexibleUpdate = config.configApp.flexibleUpdate,
                            googleUpdate = config.configApp.googleUpdate
                        )
                        Result.success(updateInfo)
                    } else {
                        Result.success(null)
                    }
                },
                onFailure = { error ->
                    Timber.e(error, "❌ Failed to get app config for update check")
                    Result.failure(error)
                }
            )
        }
    }
    
    /**
     * Emits Checking, then one outcome. For flexible updates it keeps receiving listener states
     * until the collector cancels. callbackFlow requires the awaitClose at the end; without it the
     * flow would fail instead of staying open.
     */
    override suspend fun startGooglePlayUpdate(): Flow<UpdateState> = callbackFlow {
        trySend(UpdateState.Checking)
        
        try {
            // Suspends on the Play Core Task; a failed task throws here and is turned into an
            // Error state by the catch below.
            val updateInfo = appUpdateManager.appUpdateInfo.await()
            
            when {
                updateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    Timber.d("ℹ️ No Google Play update available")
                    trySend(UpdateState.NoUpdateAvailable)
                }
                
                updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                    Timber.d("✅ Google Play update available")
                    
                    // Obtener configuración para determinar el tipo de update
                    val configResult = configRepo.getAppConfig().first()
                    // first() takes only the config available now, so later config changes do not
                    // affect a flow that is already running.
                    configResult.fold(
                            onSuccess = { config ->
                                if (config != null) {
                                    // Only forceUpdate decides the type. For example, with
                                    // forceUpdate false the flexible path is chosen whatever
                                    // flexibleUpdate holds.
                                    val allowedType = if (config.configApp.forceUpdate) {
                                        AppUpdateType.IMMEDIATE
                                    } else {
                                        AppUpdateType.FLEXIBLE
                                    }
                                    
                                    // For IMMEDIATE, setupUpdateListener registers nothing, so
                                    // after UpdateAvailable the flow just waits for close. For
                                    // FLEXIBLE, the listener is registered before UpdateAvailable
                                    // is sent, so progress from an update the caller starts in
                                    // response is not missed.
                                    if (updateInfo.isUpdateTypeAllowed(allowedType)) {
                                        // Configurar listener apropiado
                                        setupUpdateListener(allowedType) { state ->
                                            trySend(state)
                                        }
                                        
                                        val appUpdateInfo = AppUpdateInfo(
                                            latestVersionName = config.configApp.latestVersionName,
                                            latestVersionCode = config.configApp.latestVersionCode,
                                            currentVersionCode = getCurrentVersionCode(),
                                            forceUpdate = config.configApp.forceUpdate,
                                            flexibleUpdate = config.configApp.flexibleUpdate,
                                            googleUpdate = config.configApp.googleUpdate
                                        )
                                        
                                        trySend(UpdateState.UpdateAvailable(appUpdateInfo))
                                    } else {
                                        Timber.e("❌ Update type $allowedType not allowed")
                                        trySend(UpdateState.Error("Tipo de actualización no permitido"))
                                    }
                                } else {
                                    trySend(UpdateState.Error("No se pudo obtener configuración"))
                                }
                            },
                            onFailure = { error ->
                                trySend(UpdateState.Error("Error obteniendo configuración", error))
                            }
                        )
                }
                
                // Reported as Downloading, but no listener is registered on this branch, so no
                // progress states follow in this flow.
                updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    Timber.d("🔄 Update already in progress")
                    trySend(UpdateState.Downloading)
                }
                
                else -> {
                    // Covers UNKNOWN and any other availability value, which are reported as no
                    // update rather than as an error.
                    Timber.d("❓ Unknown update availability: ${updateInfo.updateAvailability()}")
                    trySend(UpdateState.NoUpdateAvailable)
                }
            }
        } catch (e: Exception) {
            // Any exception from the Play query ends this attempt as an Error state. The flow
            // itself stays open until awaitClose returns.
            Timber.e(e, "❌ Error checking Google Play updates")
            trySend(UpdateState.Error("Error verificando actualizaciones: ${e.message}", e))
        }
        
        // Suspends until the collector cancels. Unregistering here stops Play Core from calling
        // trySend on a closed channel.
        awaitClose { 
            cleanupListener()
            Timber.d("🧹 Cleaning up Google Play update flow")
        }
    }
    
    /**
     * Registers only for FLEXIBLE; other types do nothing. Only one listener field exists, so a
     * second concurrent startGooglePlayUpdate flow replaces the first flow's listener.
     */
    private fun setupUpdateListener(
        updateType: Int,
        onStateChange: (UpdateState) -> Unit
    ) {
        if (updateType == AppUpdateType.FLEXIBLE) {
            // Registrar listener para cambios de estado en actualizaciones flexible
            cleanupListener() // Limpiar anterior si existe
            
            installStateListener = InstallStateUpdatedListener { state ->
                when (state.installStatus()) {
                    InstallStatus.PENDING -> {
                        Timber.d("⏳ Update pending")
                        onStateChange(UpdateState.Checking)
                    }
                    
                    InstallStatus.DOWNLOADING -> {
                        // Multiplies before dividing, in Long, so integer division does not round
                        // the result to zero. For example, 2,500,000 of 10,000,000 bytes gives
                        // 250,000,000 / 10,000,000 = 25. An unknown total of zero yields 0 instead
                        // of dividing by zero.
                        val progress = if (state.totalBytesToDownload() > 0) {
                            (state.bytesDownloaded() * 100 / state.totalBytesToDownload()).toInt()
                        } else 0
                        Timber.d("📥 Downloading: $progress%")
                        onStateChange(UpdateState.DownloadProgress(progress))
                    }
                    
                    // Downloaded, Installed and Failed end the listener's job, so it unregisters
                    // itself. The flow still stays open until the collector cancels.
                    InstallStatus.DOWNLOADED -> {
                        Timber.d("✅ Download completed")
                        onStateChange(UpdateState.Downloaded)
                        cleanupListener()
                    }
                    
                    InstallStatus.INSTALLED -> {
                        Timber.d("✅ Update installed")
                        onStateChange(UpdateState.Installed)
                        cleanupListener()
                    }
                    
                    InstallStatus.FAILED -> {
                        Timber.e("❌ Update installation failed")
                        onStateChange(UpdateState.Error("Error en la instalación"))
                        cleanupListener()
                    }
                    
                    else -> {
                        // Other statuses, such as installing or canceled, are only logged and
                        // produce no state.
                        Timber.d("📱 Install status: ${state.installStatus()}")
                    }
                }
            }
            
            // The non-null assertion holds because the field was assigned just above on the same
            // call path.
            appUpdateManager.registerListener(installStateListener!!)
            Timber.d("✅ Registered update listener")
        }
    }
    
    /**
     * Calling it with no listener only resets the field to null. A failed unregister is logged,
     * and the field is cleared anyway so a new listener can be installed.
     */
    private fun cleanupListener() {
        installStateListener?.let { listener ->
            try {
                appUpdateManager.unregisterListener(listener)
                Timber.d("🧹 Unregistered update listener")
            } catch (e: Exception) {
                Timber.w(e, "⚠️ Failed to unregister listener")
            }
        }
        installStateListener = null
    }
    
    /**
     * Queries availability again instead of reusing the info from startGooglePlayUpdate. Success
     * means the Play UI was launched, not that the update was installed; the outcome arrives
     * through the activity result under REQUEST_CODE_UPDATE.
     */
    override suspend fun startImmediateUpdate(activity: Activity): Result<Unit> {
        return try {
            val updateInfo = appUpdateManager.appUpdateInfo.await()
            
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                
                appUpdateManager.startUpdateFlowForResult(
                    updateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    REQUEST_CODE_UPDATE
                )
                Timber.d("✅ Started immediate update flow")
                Result.success(Unit)
            } else {
                Timber.e("Actualización inmediata no disponible")
                Result.failure(Exception("Actualización inmediata no disponible"))
            }
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to start immediate update")
            Result.failure(e)
        }
    }
    
    /**
     * Same checks as the immediate path but for FLEXIBLE. Download progress reaches the app only
     * through the listener registered by startGooglePlayUpdate while that flow is being collected.
     */
    override suspend fun startFlexibleUpdate(activity: Activity): Result<Unit> {
        return try {
            val updateInfo = appUpdateManager.appUpdateInfo.await()
            
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                
                appUpdateManager.startUpdateFlowForResult(
                    updateInfo,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    REQUEST_CODE_UPDATE
                )
                Timber.d("✅ Started flexible update flow")
                Result.success(Unit)
            } else {
                Timber.e("Actualización flexible no disponible")
                Result.failure(Exception("Actualización flexible no disponible"))
            }
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to start flexible update")
            Result.failure(e)
        }
    }
    
    /**
     * Tells Play Core to install the downloaded flexible update, which restarts the app. It is
     * meant to be called after a Downloaded state.
     */
    override fun completeFlexibleUpdate() {
        appUpdateManager.completeUpdate()
        Timber.d("🔄 Completing flexible update")
    }
    
    /**
     * Emits zero, one or two states and then completes. For example, an immediate update still
     * running gives Downloading, and a finished flexible download gives Downloaded.
     */
    override suspend fun checkInProgressUpdate(): Flow<UpdateState> = flow {
        try {
            val updateInfo = appUpdateManager.appUpdateInfo.await()
            
            if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Only immediate updates are reported as resuming here; a finished flexible
                // download is caught by the install-status check below.
                if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    emit(UpdateState.Downloading)
                    Timber.d("🔄 Resuming immediate update")
                }
            }
            
            if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                emit(UpdateState.Downloaded)
                Timber.d("✅ Flexible update ready to install")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector is not turned into an Error
            // emission, which could not be emitted anyway.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            Timber.e(e, "❌ Error checking in-progress update")
            emit(UpdateState.Error("Error verificando actualización en progreso", e))
        }
    }
    
    override suspend fun navigateToStore(): Result<Unit> {
        return try {
            val packageName = context.packageName
            
            // Intentar abrir en Play Store
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The market scheme is handled by the Play Store app, and resolveActivity returns
                // null when no app handles it. FLAG_ACTIVITY_NEW_TASK is needed because the
                // activity is started from the application context.
                data = Uri.parse("market://details?id=$packageName")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                Timber.d("✅ Opened Google Play Store")
            } else {
                // Si no hay Play Store, abrir en navegador
                val webIntent = Intent(Intent.ACTION_VIEW).apply {
                    // The web URL is the fallback. If nothing handles it, startActivity throws and
                    // the catch below returns a failure.
                    data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(webIntent)
                Timber.d("✅ Opened Play Store in browser")
            }
            
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to navigate to store")
            Result.failure(e)
        }
    }
    
    /**
     * Returns 1 when the package lookup fails, so any latestVersionCode above 1 then looks newer
     * in checkForUpdates.
     */
    override fun getCurrentVersionCode(): Int {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to get current version code")
            1
        }
    }
    
    /**
     * Returns "1.0.0" both when the version name is null and when the lookup fails.
     */
    override fun getCurrentVersionName(): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: "1.0.0"
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to get current version name")
            "1.0.0"
        }
    }
}
