/*
 * Drives an audio lesson screen. It picks the audio resource and local file that match the user's
 * language and publishes Loading, Error or Success through a StateFlow. It also forwards playback
 * commands to a bound AudioService. Loading runs at construction and on retry, trying the
 * per-language resource first, then the cached list, then the network. Each successful path ends
 * in updateAudioState, which checks the local file and builds a fresh Success state. Service
 * playback fields are merged into Success only after the connection callback fires. Downloads run
 * in a single tracked job whose progress is copied into Success and which rebuilds the state on
 * completion.
 */
package asd.esa.presentation.ui.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.R
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.service.AudioService
import asd.esa.domain.model.AudioResource
import asd.esa.domain.usecase.AudioUseCase
import asd.esa.presentation.util.extension.getLocalizedString
import asd.esa.presentation.util.network.NetworkValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * Everything the screen observes goes through _uiState. Mutations copy the current Success value,
 * so they only take effect while the state is Success; Loading and Error are replaced wholesale.
 */
@HiltViewModel
class AudioViewModel @Inject constructor(
    private val audioUseCase: AudioUseCase,
    private val userPrefs: IUserPrefs,
    private val networkValidator: NetworkValidator,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Set true only in onServiceConnected and false on disconnect or clear. A bind that was
     * requested but has not connected yet leaves it false.
     */
    private var serviceBound = false
    /**
     * The service is held weakly, so get() can return null even while serviceBound is true. That
     * is why every caller checks the dereferenced value again.
     */
    private var audioServiceRef: WeakReference<AudioService>? = null
    /**
     * Records a play request made before the service connected. onServiceConnected consumes it
     * exactly once by calling togglePlayPause again.
     */
    private var pendingPlayAction = false
    /**
     * True once bindService has returned true. onCleared reads it to decide whether unbindService
     * may be called, even if onServiceConnected never ran.
     */
    private var serviceBindRequested = false

    /**
     * Handle to the running download, so a new download can cancel the previous one and onCleared
     * can stop it. It is reset to null on completion or error.
     */
    private var downloadJob: Job? = null

    private val _uiState = MutableStateFlow<AudioUiState>(AudioUiState.Loading)
    val uiState: StateFlow<AudioUiState> = _uiState.asStateFlow()

    /**
     * Either a single per-language resource, the full cached or network list, or a synthesized
     * offline entry. currentAudioResource picks from whichever list is stored here.
     */
    private var audioResources: List<AudioResource> = emptyList()

    private val currentLanguage: String
        get() = userPrefs.language

    /**
     * Spanish gets one file name and every other language code gets the other. The same name is
     * used for the validity check, the update check, the download target, playback and sharing.
     */
    private val currentAudioFileName: String
        get() = if (currentLanguage == "es") "audioleccion.mp3" else "audioleccion-en.mp3"

    /**
     * Resolves the resource shown and played from the stored list. An empty list gives null, which
     * updateAudioState turns into Error and downloadAudio turns into a no-op. A one-element list
     * returns that element whatever the language.
     */
    private val currentAudioResource: AudioResource?
        get() {
            val currentLang = currentLanguage // Guardar el idioma actual

            // Example: with two resources, "es" picks index 1 and "en" picks index 0. With three
            // resources and "fr", index 0 is picked. getOrNull only matters if the list were
            // shorter than the chosen index, in which case the first element is used.
            val result = when {
                audioResources.isEmpty() -> null
                audioResources.size == 1 -> audioResources.first()
                else -> {
                    val audioIndex = if (currentLang == "es") {
                        1 // Español - segunda audio
                    } else {
                        0 // Inglés - primera audio
                    }

                    audioResources.getOrNull(audioIndex) ?: audioResources.first()
                }
            }

            return result
        }

    /**
     * Callbacks for the bindService call in bindAudioService. Both run on the main thread, the
     * same thread that mutates the other fields of this class.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast only succeeds when the binder is AudioService's own local AudioBinder, that
            // is, a service in the same process.
            val binder = service as AudioService.AudioBinder
            val audioService = binder.getService()

            audioServiceRef = WeakReference(audioService)
            serviceBound = true
            Timber.d("AudioService connected successfully")

            // Replaying the deferred play here lets the first tap on play work even though the
            // service was not bound at that moment. The flag is cleared before the call so that
            // togglePlayPause can set it again if needed.
            if (pendingPlayAction) {
                pendingPlayAction = false
                togglePlayPause()
            }

            // Every connection starts a new collector in viewModelScope, which lives until the
            // ViewModel is cleared. Service emissions are ignored while the state is Loading or
            // Error.
            viewModelScope.launch {
                audioService.playbackState.collect { state ->
                    Timber.d("Playback state changed: $state")
                    val currentState = _uiState.value
                    if (currentState is AudioUiState.Success) {
                        _uiState.value = currentState.copy(
                            isPlaying = state.isPlaying,
                            isPaused = state.isPaused,
                            currentPosition = state.currentPosition,
                            duration = state.duration
                        )
                    }
                }
            }
        }

        // Android calls this when the service's process goes away, not when unbinding.
        // serviceBindRequested stays true here, so onCleared still releases the binding.
        override fun onServiceDisconnected(className: ComponentName) {
            audioServiceRef?.clear()
            audioServiceRef = null
            serviceBound = false
            Timber.d("AudioService disconnected")
        }
    }

    init {
        loadAudioResources()
    }

    /**
     * Handles the retry action from the UI. It runs the same loading sequence as init and as
     * AudioEvent.Retry.
     */
    fun dispatchUiAction(uiAction: AudioUiAction) {
        when (uiAction) {
            is AudioUiAction.onRetryClick -> loadAudioResources()
        }
    }

    /**
     * Fallback order: first the per-language resource, then the cached list, then, if the local
     * file is invalid, the network or a no-internet error. The last branch, for a valid file with
     * no metadata, builds a resource and then refreshes from the network. Any exception thrown
     * along the way becomes the generic loading error.
     */
    private fun loadAudioResources() {
        viewModelScope.launch {
            try {
                // Primero intentar obtener el recurso del idioma actual
                val currentResource = audioUseCase.getCurrentAudioResource(currentLanguage)

                if (currentResource != null) {
                    // The state is built from this one resource immediately. A later silent
                    // refresh may replace the list with the full network list.
                    audioResources = listOf(currentResource)
                    updateAudioState()
                    Timber.d("Loaded current language audio resource")

                    // Actualizar en background si hay internet
                    if (networkValidator.hasInternetConnection()) {
                        // Awaited inside this coroutine, but its failures are only logged. The
                        // cached UI stays on screen when the refresh fails.
                        updateAudioResourcesFromNetworkSilently()
                    }
                    return@launch
                }

                // Si no hay del idioma actual, obtener cache general
                val cachedResources = audioUseCase.getCachedAudioResources()
                if (cachedResources.isNotEmpty()) {
                    audioResources = cachedResources
                    updateAudioState()
                    Timber.d("Loaded ${cachedResources.size} cached audio resources")

                    // Actualizar en background si hay internet
                    if (networkValidator.hasInternetConnection()) {
                        updateAudioResourcesFromNetworkSilently()
                    }
                    return@launch
                }

                // Si no hay cache, verificar si existe el archivo actual
                if (!audioUseCase.isAudioFileValid(currentAudioFileName)) {
                    if (networkValidator.hasInternetConnection()) {
                        // Hay internet: descargar automáticamente
                        updateAudioResourcesFromNetwork()
                    } else {
                        // No hay internet: mostrar error
                        _uiState.value = AudioUiState.Error(context.getLocalizedString(
                            currentLanguage,
                            R.string.audio_no_internet_no_audio
                        ))
                    }
                    return@launch
                }

                // Crear recurso de audio offline para el archivo actual
                val existingAudioResource = audioUseCase.getCurrentAudioResource(currentLanguage)
                if (existingAudioResource != null) {
                    audioResources = listOf(existingAudioResource)
                    Timber.d("Using existing audio info from database")
                } else {
                    // Crear recurso offline básico basado en el idioma
                    val offlineTitle = context.getLocalizedString(currentLanguage, R.string.audio_title)
                    // The offline entry's id is built from the language code, for example
                    // "offline_en", and its two remaining fields are empty strings.
                    // updateAudioState with this entry still marks the file playable.
                    val offlineResource = AudioResource(
                        "offline_${currentLanguage}",
                        offlineTitle,
                        "",
                        ""
                    )
                    audioResources = listOf(offlineResource)
                    Timber.d("Created offline audio resource")
                }

                // Builds the state from the offline or database resource first. The network call
                // below then replaces the list if it succeeds.
                updateAudioState()

                // Si hay internet, intentar obtener información actualizada del servidor
                if (networkValidator.hasInternetConnection()) {
                    updateAudioResourcesFromNetwork()
                }

            } catch (e: Exception) {
                Timber.e(e, "Error loading audio resources")
                _uiState.value = AudioUiState.Error(context.getLocalizedString(
                    currentLanguage,
                    R.string.audio_error_loading
                ))
            }
        }
    }

    /**
     * On success it replaces the list and rebuilds the state. On failure it shows the loading
     * error only if no other state has been published yet. Because updateAudioState publishes from
     * its own coroutine, a failure here can still find the state Loading.
     */
    private suspend fun updateAudioResourcesFromNetwork() {
        val result = audioUseCase.getAudioResources()
        result.onSuccess { resources ->
            audioResources = resources
            updateAudioState()
            Timber.d("Updated ${resources.size} audio resources from network")
        }.onFailure { error ->
            Timber.e(error, "Failed to update audio resources from network")
            if (_uiState.value is AudioUiState.Loading) {
                _uiState.value = AudioUiState.Error(context.getLocalizedString(
                    currentLanguage,
                    R.string.audio_error_loading
                ))
            }
        }
    }

    /**
     * Replaces the list on success but only rebuilds the state when Success is already shown, so
     * Loading and Error are left alone. Both a failed Result and a thrown exception are logged at
     * debug level and swallowed.
     */
    private suspend fun updateAudioResourcesFromNetworkSilently() {
        try {
            val result = audioUseCase.getAudioResources()
            result.onSuccess { resources ->
                audioResources = resources
                // Update audio state in background silently
                if (_uiState.value is AudioUiState.Success) {
                    updateAudioState()
                }
                Timber.d("Silently updated ${resources.size} audio resources from network")
            }.onFailure { error ->
                Timber.d("Silent network update failed (not critical): ${error.message}")
                // Con cache suficiente, no necesitamos actualizar el estado
            }
        } catch (e: Exception) {
            Timber.d("Silent network update error (not critical): ${e.message}")
        }
    }

    /**
     * Publishes its result from a separately launched coroutine. Callers return before the new
     * state is set, so a read of _uiState right after the call can still see the old value.
     */
    private fun updateAudioState() {
        viewModelScope.launch {
            val audioResource = currentAudioResource
            if (audioResource == null) {
                Timber.e("No current audio found")
                _uiState.value = AudioUiState.Error(context.getLocalizedString(
                    currentLanguage,
                    R.string.audio_error_loading
                ))
                return@launch
            }

            Timber.d("Checking audio file: $currentAudioFileName in ${context.filesDir}")
            // canPlay and canShare below are both taken directly from this check. A missing or
            // invalid file therefore disables both actions, and play then falls through to a
            // download.
            val isAvailable = audioUseCase.isAudioFileValid(currentAudioFileName)
            Timber.d("Audio file valid: $isAvailable")

            val filesDir = context.filesDir
            // Only logs the directory contents. A null listing, for example when the path cannot
            // be read, is skipped by the safe call.
            filesDir.listFiles()?.forEach { file ->
                Timber.d("File found: ${file.name}, size: ${file.length()}")
            }

            // The remote comparison runs only for a valid local file with connectivity. Offline or
            // with no file, needsUpdate is false. For example, a valid file while offline gives
            // Success with canPlay true and needsUpdate false.
            val needsUpdate = if (isAvailable && networkValidator.hasInternetConnection()) {
                audioUseCase.needsAudioUpdate(currentAudioFileName, audioResource.id).also {
                    Timber.d("Update check - File: $currentAudioFileName, RemoteID: ${audioResource.id}, UpdateNeeded: $it")
                }
            } else false

            // A fresh Success object, so fields set earlier by copy calls are replaced by the
            // constructor's values.
            _uiState.value = AudioUiState.Success(
                audioResource = audioResource,
                isAudioAvailable = isAvailable,
                needsUpdate = needsUpdate,
                canPlay = isAvailable,
                canShare = isAvailable
            )

            Timber.d("Final audio state - Available: $isAvailable, NeedsUpdate: $needsUpdate, CanPlay: $isAvailable")
        }
    }

    /**
     * Single entry point for screen events. Each branch maps one-to-one onto a private handler,
     * except Retry, which reruns loading.
     */
    fun handleEvent(event: AudioEvent) {
        when (event) {
            is AudioEvent.PlayPause -> togglePlayPause()
            is AudioEvent.Stop -> stopAudio()
            is AudioEvent.Forward -> forwardAudio()
            is AudioEvent.Rewind -> rewindAudio()
            is AudioEvent.SeekTo -> seekTo(event.position)
            is AudioEvent.Download -> downloadAudio()
            is AudioEvent.Share -> shareAudio()
            is AudioEvent.Retry -> loadAudioResources()
            is AudioEvent.ShowHelp -> showHelp()
        }
    }

    /**
     * Returns true only when a bound, still-referenced service exists. Otherwise it starts binding
     * and returns false, and the caller's command is not carried out.
     */
    private fun ensureAudioServiceConnected(): Boolean {
        if (serviceBound && audioServiceRef?.get() != null) {
            return true
        }

        // Only togglePlayPause sets the pending flag. Stop, seek, forward and rewind that find
        // the service missing are not replayed once connected.
        bindAudioService()

        return false
    }

    /**
     * The early return prevents a second bind once connected. Between a successful bindService and
     * the connection callback, serviceBound is still false.
     */
    private fun bindAudioService() {
        if (serviceBound) {
            return
        }

        Timber.d("Attempting to bind AudioService")
        try {
            val intent = Intent(context, AudioService::class.java).apply {
                action = "ACTION_START_FOREGROUND"
            }

            // On API 26 and higher a background app must use startForegroundService, and the
            // started service is then required to call startForeground shortly after. Starting the
            // service as well as binding keeps it alive independently of this binding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
                Timber.d("Started AudioService as foreground (API 26+)")
            } else {
                context.startService(intent)
                Timber.d("Started AudioService (API < 26)")
            }

            // BIND_AUTO_CREATE creates the service if it is not running. The connection callbacks
            // arrive later, not during this call.
            val bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            if (bound) {
                serviceBindRequested = true
            }
            Timber.d("bindService result: $bound")
        } catch (e: Exception) {
            Timber.e(e, "Error starting/binding to AudioService")
        }
    }

    /**
     * Acts only in Success. needsUpdate takes priority over canPlay, so an outdated file is
     * downloaded before it can be played. A Success state without a playable file also starts a
     * download.
     */
    private fun togglePlayPause() {
        val currentState = _uiState.value
        Timber.d("togglePlayPause - State: $currentState")

        if (currentState is AudioUiState.Success) {
            when {
                currentState.needsUpdate -> {
                    Timber.d("Audio needs update, starting download")
                    downloadAudio()
                }
                currentState.canPlay -> {
                // Binds if necessary and defers. The onServiceConnected callback re-enters this
                // method with the then-current state.
                if (!ensureAudioServiceConnected()) {
                    pendingPlayAction = true
                    Timber.d("Audio service not ready, will retry when connected")
                    return
                }

                val audioService = audioServiceRef?.get()
                if (audioService != null) {
                    // Verificar si necesitamos iniciar playback fresh o toggle
                    val shouldStartFresh = !currentState.isPlaying &&
                                          (!currentState.isPaused || currentState.duration <= 0)

                    if (shouldStartFresh) {
                        // Iniciar reproducción fresh
                        Timber.d("Starting fresh playback")
                        viewModelScope.launch {
                            try {
                                // getOrThrow turns a failed path lookup into the exception logged
                                // below, so playback simply does not start.
                                val audioPath = audioUseCase.getAudioFilePath(currentAudioFileName)
                                    .getOrThrow()
                                val title = currentState.audioResource?.title ?: "#ESA7"
                                audioService.playAudio(audioPath, title)
                            } catch (e: Exception) {
                                Timber.e(e, "Error starting audio playback")
                            }
                        }
                    } else {
                        // Toggle playback existente (pause/resume)
                        Timber.d("Toggling existing playback")
                        audioService.togglePlayPause()
                        }
                    } else {
                        Timber.w("AudioService not available for toggle")
                    }
                }
                else -> {
                    Timber.d("Audio not available, starting download")
                    downloadAudio()
                }
            }
        }
    }

    /**
     * Like forward, rewind and seek, this is dropped when the service is not yet bound. The call
     * only triggers a bind for later use.
     */
    private fun stopAudio() {
        if (ensureAudioServiceConnected()) {
            audioServiceRef?.get()?.stopAudio()
        }
    }

    private fun forwardAudio() {
        if (ensureAudioServiceConnected()) {
            audioServiceRef?.get()?.forwardAudio()
            Timber.d("Forward audio 15 seconds")
        }
    }

    private fun rewindAudio() {
        if (ensureAudioServiceConnected()) {
            audioServiceRef?.get()?.rewindAudio()
            Timber.d("Rewind audio 15 seconds")
        }
    }

    /**
     * Public so the UI can call it directly as well as through AudioEvent.SeekTo. The position
     * value is passed to the service unchanged.
     */
    fun seekTo(position: Int) {
        if (ensureAudioServiceConnected()) {
            audioServiceRef?.get()?.seekTo(position)
            Timber.d("Seeking to position: $position")
        }
    }

    /**
     * Guards run in order: a resource is required, then connectivity, then no download already
     * running. With no connectivity, only a Success state gets the no-internet flag. Otherwise the
     * call simply returns.
     */
    private fun downloadAudio() {
        val audioResource = currentAudioResource

        if (audioResource == null) {
            Timber.w("Cannot download - No audio resource")
            return
        }

        if (!networkValidator.hasInternetConnection()) {
            Timber.w("Cannot download - No internet connection")
            val currentState = _uiState.value
            if (currentState is AudioUiState.Success) {
                _uiState.value = currentState.copy(showNoInternetMessage = true)
            }
            return
        }

        // Verificar si ya hay una descarga en progreso
        val currentState = _uiState.value
        if (currentState is AudioUiState.Success) {
            if (currentState.isDownloading) {
                Timber.d("Download already in progress, ignoring request")
                return
            }

            if (currentState.isAudioAvailable && currentState.needsUpdate) {
                Timber.d("Starting UPDATE for: ${audioResource.title} (${audioResource.id}) - will delete existing file")
            } else {
                Timber.d("Starting DOWNLOAD for: ${audioResource.title} (${audioResource.id})")
            }
            // Marking isDownloading here, before the job exists, makes a second tap during the
            // same download return early at the guard above.
            _uiState.value = currentState.copy(
                isDownloading = true,
                downloadProgress = 0
            )
        }

        // Cancels any earlier job before replacing the handle. Its cancellation is excluded from
        // the error reset in the catch block below.
        downloadJob?.cancel()

        downloadJob = viewModelScope.launch {
            try {

                // The flow emits integer percentages. catch handles errors thrown by the upstream
                // flow by resetting the download flags, so the collect loop ends without reaching
                // the outer catch.
                audioUseCase.downloadAudio(audioResource.url, currentAudioFileName, audioResource.id)
                    .catch { error ->
                        Timber.e(error, "Download/Update failed")
                        val currentState = _uiState.value
                        if (currentState is AudioUiState.Success) {
                            _uiState.value = currentState.copy(
                                isDownloading = false,
                                downloadProgress = 0
                            )
                        }
                    }
                    .collect { progress ->
                        val currentState = _uiState.value

                        // Progress is applied only while the state is Success and marked as
                        // downloading. If the download started from another state, it still runs
                        // but shows no progress; completion refreshes the state in every case.
                        if (currentState is AudioUiState.Success && currentState.isDownloading) {
                            // Solo log cada 20% o al completar para evitar spam
                            if (progress % 20 == 0 || progress >= 100) {
                                Timber.d("Download/Update progress: $progress%")
                            }

                            // Example: at 45 nothing is logged but the progress is still stored.
                            // At 40 and 100 it is both logged and stored.
                            _uiState.value = currentState.copy(downloadProgress = progress)
                        }

                        // Completion is detected by a value of 100 or more rather than by the flow
                        // ending. The flags are cleared from the state captured before the
                        // progress update above.
                        if (progress >= 100) {
                            Timber.d("Download/Update completed, updating audio state")
                            if (currentState is AudioUiState.Success) {
                                _uiState.value = currentState.copy(
                                    isDownloading = false,
                                    downloadProgress = 0
                                )
                            }

                            // Actualizar el estado completo después de un pequeño delay
                            kotlinx.coroutines.delay(100)
                            // Rebuilds the state from the freshly written file, which updates
                            // availability, needsUpdate, canPlay and canShare.
                            updateAudioState()
                            downloadJob = null
                        }
                    }
            } catch (e: Exception) {
                // Cancellation leaves the state untouched, so a replacing download's own
                // isDownloading flag is not cleared here.
                if (e !is CancellationException) {
                    Timber.e(e, "Download/Update error")
                    val currentState = _uiState.value
                    if (currentState is AudioUiState.Success) {
                        _uiState.value = currentState.copy(
                            isDownloading = false,
                            downloadProgress = 0
                        )
                    }
                }
                downloadJob = null
            }
        }
    }

    /**
     * Requires Success with canShare, a resolvable file path and an existing file. Each missing
     * requirement ends the share with a warning log and no UI change.
     */
    private fun shareAudio() {
        viewModelScope.launch {
            try {
                val currentState = _uiState.value

                if (currentState !is AudioUiState.Success || !currentState.canShare) {
                    Timber.w("Cannot share - audio not available")
                    return@launch
                }

                // Usar directamente el path del archivo de audio
                val audioFilePath = audioUseCase.getAudioFilePath(currentAudioFileName).getOrNull()
                if (audioFilePath == null) {
                    Timber.w("Cannot share - audio file path not found")
                    return@launch
                }

                val audioFile = File(audioFilePath)
                if (!audioFile.exists()) {
                    Timber.w("Cannot share - audio file does not exist: $audioFilePath")
                    return@launch
                }

                val audioTitle = currentState.audioResource?.title ?: "#ESA7-Dot7"
                Timber.d("Sharing audio file: ${audioFile.absolutePath}, size: ${audioFile.length()} bytes")

                // The authority must match a FileProvider declared in the app manifest, otherwise
                // getUriForFile throws and the catch below logs it.
                val contentUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    audioFile
                )

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "audio/mpeg"
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    putExtra(Intent.EXTRA_SUBJECT, audioTitle)
                    putExtra(Intent.EXTRA_TITLE, audioTitle)
                    putExtra(Intent.EXTRA_TEXT, "Audio: $audioTitle")
                    // Grants the receiving app temporary read access to the content URI. Without
                    // it, the receiving app cannot open the file.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Needed because startActivity is called on the application context, not an
                    // Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                val chooser = Intent.createChooser(
                    shareIntent,
                    context.getLocalizedString(userPrefs.language, R.string.share_audio_title)
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // The check runs on the inner send intent. If no app can receive it, the chooser
                // is not started and only a warning is logged.
                if (shareIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(chooser)
                    Timber.d("Audio share chooser launched successfully for: $audioTitle")
                } else {
                    Timber.w("No apps available to share audio")
                }

            } catch (e: Exception) {
                Timber.e(e, "Failed to share audio file")
            }
        }
    }

    /**
     * Opens an email chooser with localized subject and body. Any failure, such as no activity to
     * start, is logged and ignored.
     */
    private fun showHelp() {
        try {
            val subject = context.getLocalizedString(userPrefs.language, R.string.help_email_subject)
            val body = context.getLocalizedString(userPrefs.language, R.string.help_email_body)

            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                // This MIME type narrows the chooser toward email apps rather than every app that
                // can receive text.
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val chooser = Intent.createChooser(emailIntent, "Email")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)

        } catch (e: Exception) {
            Timber.e(e, "Failed to open email client")
        }
    }

    /**
     * Resets the flag that downloadAudio sets when offline. It has an effect only while the state
     * is Success.
     */
    fun clearNoInternetMessage() {
        val currentState = _uiState.value
        if (currentState is AudioUiState.Success) {
            _uiState.value = currentState.copy(showNoInternetMessage = false)
        }
    }

    /**
     * Cancels the download first so its coroutine cannot write state after clearing. The service
     * was also started, so unbinding here does not stop it by itself.
     */
    override fun onCleared() {
        super.onCleared()

        downloadJob?.cancel()

        // unbindService throws for a connection that was never bound, so it runs only after
        // bindService succeeded or onServiceConnected has set the flag.
        if (serviceBound || serviceBindRequested) {
            try {
                context.unbindService(serviceConnection)
            } catch (e: Exception) {
                Timber.e(e, "Error unbinding service")
            }
            serviceBound = false
            serviceBindRequested = false
        }
        // Drops the service reference even when no binding was made. This leaves the object in the
        // same state as after a disconnect.
        audioServiceRef?.clear()
        audioServiceRef = null
    }
}
