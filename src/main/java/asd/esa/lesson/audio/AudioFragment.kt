/*
 * Downloads a lesson audio file, plays it through AudioService, shares it and cues a matching
 * YouTube video, choosing Spanish or English assets from the stored language. onCreate reads the
 * pause flag and language and binds the service; onViewCreated runs initAll, which checks the
 * stored file, wires the buttons and loads the Firestore "Resources" list. getUrl, getAudioId,
 * saveTitle and initYoutube all read that list at index 1 for Spanish and 0 otherwise. Playback
 * buttons send action intents to the service, and service callbacks drive the control toolbar and
 * seek bar. Because _binding is nulled in onDestroyView, async callbacks reach views only through
 * _binding?.let.
 */
package asd.esa.lesson.audio

import android.animation.Animator
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.services.AudioService
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentAudioBullonBinding
import asd.esa.utils.NetworkUtils

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FirebaseFirestore
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import dagger.android.support.DaggerFragment

import java.io.File

import javax.inject.Inject

import timber.log.Timber

/**
 * DaggerFragment injects networkUtils and userPrefs while attaching, so both are ready before
 * onCreate reads userPrefs.language.
 */
class AudioFragment : DaggerFragment() {

    private var _binding: FragmentAudioBullonBinding? = null
    /**
     * Throws when _binding is null, that is before onCreateView or after onDestroyView; code that
     * can run later, such as download and service callbacks, uses _binding directly instead.
     */
    private val binding get() = _binding!!
    /**
     * Set only from the binder in onServiceConnected, so it stays null until the bind completes.
     */
    private var myService: AudioService? = null
    /**
     * Set true as soon as bindService returns and again on connect; onDestroy reads it to decide
     * whether to unbind.
     */
    private var bound: Boolean = false
    var firestore: FirebaseFirestore? = null
    /**
     * Null until initSnapShoot succeeds, so getUrl, getAudioId and saveTitle yield null or the
     * text "null" before then.
     */
    private var resources: List<AudioFirestore>? = null
    private var idAudio = 0
    /**
     * Set when the view opens while the service reports audio running; dismissToolbar reads and
     * clears it to choose the fab rotation.
     */
    private var playingBefore = false
    /**
     * Defaults to true when no arguments were given; onResume skips revealing the toolbar only
     * when this and AudioService.isPaused are both true.
     */
    private var isPaused = true
    private var pauseStop = false
    /**
     * Holds the Spanish name only until updateKeys runs; getFile and the download target both use
     * it, so it must be set before either is called.
     */
    private var fileName = AUDIO_NAME_ES
    private var language = ""
    var titleAudio = ""
    /**
     * Id returned by PRDownloader; stays 0 until a download starts, and onPause cancels whatever
     * it holds.
     */
    var downloadId = 0
    /**
     * Threshold passed to FileUtils.isValidSize; updateKeys sets it to 7 for Spanish and 2
     * otherwise.
     */
    var minSizeRequired = AUDIO_SIZE_EN

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag only exists when the fragment is built through newInstance.
        arguments?.let {
            isPaused = it.getBoolean(PREF_IS_PAUSE_KEY, true)
        }
        // Language is read only here, so the file name, size threshold and string locale stay
        // fixed for the fragment's lifetime.
        language = userPrefs.language
        // Binding happens once per fragment instance and is undone in onDestroy, not per view.
        addBoundService()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView clears _binding, so a recreated view always inflates a fresh binding.
        if (_binding == null) {
            _binding = FragmentAudioBullonBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAll()
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running; if bindService throws, the
     * error is logged and bound stays false.
     */
    private fun addBoundService() {
        try {
            requireContext().bindService(
                Intent(requireContext(), AudioService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
            bound = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Keys are refreshed on every resume so the title and audio id reflect values written by
        // downloads or checkAudio.
        updateKeys()
        if (isPaused && AudioService.isPaused) {
            // Do nothing
        } else {
            checkApiReveal()
        }
    }

    /**
     * "es" selects the Spanish file, title key and size 7; every other value, including an empty
     * language, selects the English file and size 2.
     */
    private fun updateKeys() {
        when (language) {
            "es" -> {
                fileName = AUDIO_NAME_ES
                titleAudio = userPrefs.getGenericStringValue(PREF_AUDIO_ES_KEY)
                minSizeRequired = AUDIO_SIZE
            }
            else -> {
                fileName = AUDIO_NAME_EN
                titleAudio = userPrefs.getGenericStringValue(PREF_AUDIO_EN_KEY)
                minSizeRequired = AUDIO_SIZE_EN
            }
        }
        idAudio = userPrefs.getGenericIntValue(PREF_AUDI_ID_KEY)
    }

    /**
     * updateKeys must run before validateStorageView, since getFile and isValidSize depend on
     * fileName and minSizeRequired.
     */
    private fun initAll() {
        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance()
        }
        updateKeys()
        if (titleAudio.isEmpty() || titleAudio == "") {
            // With no stored title, the localized ptr_label string is shown instead.
            binding.txtAudioTitle.text = getBaseContext().resources.getString(R.string.ptr_label)
        } else {
            binding.txtAudioTitle.text = titleAudio
        }
        validateStorageView()

        with(binding) {
            // A file failing the size check is deleted and the UI updated by checkAudio; otherwise
            // validatePlay plays it, or downloads it when missing.
            fab.setOnClickListener {
                try {
                    if (!isValidSize()) {
                        deleteAudio()
                        return@setOnClickListener
                    }
                    validatePlay()
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e)
                }
            }

            btnUpdateAudio.setOnClickListener {
                downloadFile()
            }

            linearDownload.setOnClickListener {
                clickUpdateAudio()
            }

            audioHelp.setOnClickListener {
                audioHelp()
            }

            linearAudioShare.setOnClickListener {
                shareAudio()
            }
            imageStop.setOnClickListener {
                stop()
            }
            imagePause.setOnClickListener {
                pause()
            }
            imageBack.setOnClickListener {
                rewind()
            }
            imageForward.setOnClickListener {
                forward()
            }
        }

        // Runs last; the Firestore result arrives asynchronously, so a download tapped before it
        // lands finds no URL and shows "Invalid Url".
        initSnapShoot()
    }

    /**
     * The download row is always shown; share and play appear only for a valid file, and otherwise
     * the stored audio id is reset to 0.
     */
    private fun validateStorageView() {
        binding.linearDownload.visibility = View.VISIBLE
        var message = getBaseContext().resources.getString(R.string.audio_erro1)
        if (isValidSize()) {
            binding.linearAudioShare.visibility = View.VISIBLE
            binding.fab.show()
        } else {
            binding.fab.hide()
            // A missing file gets audio_erro2; a file that exists but fails the size check keeps
            // audio_erro1.
            if (!getFile().exists()) {
                message = getBaseContext().resources.getString(R.string.audio_erro2)
            }
            userPrefs.writeGenericValue(PREF_AUDI_ID_KEY, DEFAULT_STATUS)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // When the service already plays a valid file, the control toolbar replaces the fab.
        if (AudioService.audioRunning && isValidSize()) {
            playingBefore = true
            binding.fab.hide()
            binding.toolbarFab.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the running service before replacing its file; with no network it does nothing.
     */
    private fun clickUpdateAudio() {
        if (networkUtils.isNetworkAvailable()) {
            val serviceIntent = Intent(requireContext(), AudioService::class.java)
            serviceIntent.action = "action.stop"
            requireContext().stopService(serviceIntent)
            idAudio = userPrefs.getGenericIntValue(PREF_AUDI_ID_KEY)
            if (networkUtils.isNetworkAvailable()) {
                downloadFile()
                return
            }
            dismissToolbar()
        }
    }

    /**
     * Each playback control sends only an action string to AudioService, with no extras.
     */
    private fun forward() {
        val serviceIntent = Intent(requireContext(), AudioService::class.java)
        serviceIntent.action = "action.next"
        launchIntent(serviceIntent)
    }

    private fun rewind() {
        val serviceIntent = Intent(requireContext(), AudioService::class.java)
        serviceIntent.action = "action.prev"
        launchIntent(serviceIntent)
    }

    private fun pause() {
        // Clearing the static AudioService.audioRunning at once means validateStorageView will not
        // treat audio as running on the next view.
        pauseStop = true
        AudioService.audioRunning = false
        val serviceIntent = Intent(requireContext(), AudioService::class.java)
        serviceIntent.action = "action.pause"
        launchIntent(serviceIntent)
    }

    private fun stop() {
        pauseStop = true
        AudioService.audioRunning = false
        val serviceIntent = Intent(requireContext(), AudioService::class.java)
        serviceIntent.action = "action.stop"
        launchIntent(serviceIntent)
    }

    /**
     * Not cancelable, so back or an outside tap cannot dismiss it; only the OK button closes it.
     */
    private fun audioHelp() {
        val builder = AlertDialog.Builder(requireContext(), R.style.dialogAudio)
        builder.setTitle(getBaseContext().resources.getString(R.string.helpTitle))
        builder.setMessage(getBaseContext().resources.getString(R.string.helpMessage))
            .setPositiveButton(getString(R.string.ok_label), null)
            .setCancelable(false)
        builder.create()
        builder.show()
    }

    /**
     * Requires network even though it shares a local file; an invalid file is deleted rather than
     * shared.
     */
    private fun shareAudio() {
        if (networkUtils.isNetworkAvailable()) {
            try {
                if (!isValidSize()) {
                    deleteAudio()
                    return
                }
                // Before N a plain file URI is shared. N and later need a content URI from
                // FileProvider plus the read grant.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = AUDIO_SHARE_TYPE
                    val fileUri: Uri = Uri.fromFile(getFile())
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.putExtra(Intent.EXTRA_STREAM, fileUri)
                    requireContext().startActivity(Intent.createChooser(share, null))
                } else {
                    val intent = Intent(Intent.ACTION_SEND)
                    val uri = Uri.fromFile(getFile())
                    intent.setDataAndType(uri, AUDIO_SHARE_TYPE)
                    // The authority is the package name plus ".provider"; FileProvider resolves it
                    // against the provider declared in the manifest.
                    val apkURI = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().applicationContext.packageName + PROVIDER_PATH,
                        getFile()
                    )
                    intent.setDataAndType(apkURI, AUDIO_SHARE_TYPE)
                    intent.type = AUDIO_SHARE_TYPE
                    intent.putExtra(Intent.EXTRA_STREAM, apkURI)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The intent is started directly, with no chooser wrapped around it as in the
                    // pre-N branch.
                    requireContext().startActivity(intent)
                }
            } catch (e: Exception) {
                // Any failure, including the file not being covered by the provider's paths, ends
                // in the audio_erro7 toast.
                Toast.makeText(
                    requireContext(),
                    getBaseContext().resources.getString(R.string.audio_erro7),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The toast shows the boolean returned by delete, then checkAudio refreshes the fab, share row
     * and title from the file's new state.
     */
    private fun deleteAudio() {
        try {
            val removed = getFile().delete()
            val status = getBaseContext().resources.getString(R.string.audio_erro6) + " " + removed
            Toast.makeText(requireContext(), status, Toast.LENGTH_SHORT).show()
            checkAudio()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * On a valid file it records the Firestore id as the current audio id; if resources has not
     * loaded, the id is null and "null" is stored.
     */
    private fun checkAudio() {
        if (isValidSize()) {
            binding.fab.show()
            userPrefs.writeGenericValue(PREF_AUDI_ID_KEY, getAudioId().toString())
            Toast.makeText(
                requireContext(),
                getBaseContext().resources.getString(R.string.audio_updated),
                Toast.LENGTH_SHORT
            ).show()
            binding.linearAudioShare.visibility = View.VISIBLE
            binding.txtAudioTitle.text = titleAudio
        } else {
            binding.fab.hide()
            Toast.makeText(
                requireContext(),
                getBaseContext().resources.getString(R.string.audio_erro5),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs from click handlers and download completion, so it checks context before touching
     * resources.
     */
    private fun downloadFile() {
        if (context != null) {
            val downloading =
                getBaseContext().resources.getString(R.string.downloading_label)
            val url = getUrl()
            url?.let {
                binding.downloadProgressBar.visibility = View.VISIBLE
                binding.tvProgressCounter.visibility = View.VISIBLE
                // initialize PRDownloader
                PRDownloader.initialize(requireContext())
                // Writes to filesDir plus fileName, the same path getFile reads, so a completed
                // download replaces the previous file.
                downloadId = PRDownloader.download(
                    it,
                    requireContext().filesDir.absolutePath,
                    fileName
                )
                    .build()
                    .setOnStartOrResumeListener { }
                    .setOnPauseListener { }
                    .setOnCancelListener { }
                    .setOnProgressListener { progress ->
                        val total = progress.totalBytes.toInt()
                        // The byte counts are narrowed to Int only for the progress bar; the
                        // percentage is computed on the Long values.
                        val downloaded = progress.currentBytes.toInt()
                        _binding?.let { binding ->
                            binding.downloadProgressBar.max = total
                            binding.downloadProgressBar.progress = downloaded
                            // Example: 3,500,000 of 7,000,000 bytes gives 350,000,000 / 7,000,000
                            // = 50, shown as "…50% / 100"; an unknown total of 0 shows 0.
                            val percent = if (progress.totalBytes > 0) progress.currentBytes * ONE_HUNDRED_VALUE / progress.totalBytes else 0L
                            val text = "$downloading$percent% / $ONE_HUNDRED_VALUE"
                            binding.tvProgressCounter.text = text
                        }
                    }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            _binding?.let { binding ->
                                binding.downloadProgressBar.max = ONE_HUNDRED_VALUE
                                binding.downloadProgressBar.progress = ONE_HUNDRED_VALUE
                                // The file now exists, so validatePlay starts playback instead of
                                // downloading again.
                                validatePlay()
                                binding.downloadProgressBar.visibility = View.INVISIBLE
                                binding.tvProgressCounter.visibility = View.INVISIBLE
                                binding.linearAudioShare.visibility = View.VISIBLE
                            }
                        }

                        override fun onError(error: com.downloader.Error?) {
                            // The fragment may have detached while downloading, so the toast is
                            // shown only with a live context.
                            if (context != null) {
                                Toast.makeText(
                                    requireContext(),
                                    "Failed to download the $it",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    })
                // Leaves the function so the "Invalid Url" toast below runs only when getUrl
                // returned null.
                return@downloadFile
            }
            if (context != null) {
                Toast.makeText(requireContext(), "Invalid Url", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads index 1 for Spanish and 0 otherwise, so the Firestore list must hold at least two
     * entries; a null title is stored as "null".
     */
    private fun saveTitle() {
        if (language == "es") {
            userPrefs.writeGenericValue(PREF_AUDIO_ES_KEY, resources?.get(AUDIO_ES_INDEX)?.title.toString())
        } else {
            userPrefs.writeGenericValue(PREF_AUDIO_EN_KEY, resources?.get(AUDIO_EN_INDEX)?.title.toString())
        }
    }

    /**
     * Returns null until resources is loaded or when the chosen entry has no url.
     */
    private fun getUrl(): String? {
        return if (language == "es") {
            resources?.get(AUDIO_ES_INDEX)?.url
        } else {
            resources?.get(AUDIO_EN_INDEX)?.url
        }
    }

    private fun getAudioId(): String? {
        return if (language == "es") {
            resources?.get(AUDIO_ES_INDEX)?.id
        } else {
            resources?.get(AUDIO_EN_INDEX)?.id
        }
    }

    /**
     * A new File is built per call from the current fileName, so a language change in updateKeys
     * redirects every later check.
     */
    private fun getFile() = File(requireContext().filesDir.absolutePath + "/" + fileName)

    /**
     * A missing file is invalid without calling FileUtils; otherwise FileUtils compares it with
     * minSizeRequired.
     */
    private fun isValidSize(): Boolean {
        return if (getFile().exists()) {
            FileUtils(requireContext()).isValidSize(getFile(), minSizeRequired)
        } else {
            false
        }
    }

    /**
     * Plays when the file exists at all, without re-checking its size.
     */
    private fun validatePlay() {
        if (getFile().exists()) {
            intentPlay()
        } else {
            downloadFile()
        }
    }

    private fun intentPlay() {
        val serviceIntent = Intent(requireContext(), AudioService::class.java)
        serviceIntent.action = "action.startforeground"
        launchIntent(serviceIntent)
    }

    /**
     * On O and later, startForegroundService obliges the started service to call startForeground
     * promptly; earlier versions use a plain startService.
     */
    private fun launchIntent(serviceIntent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().startForegroundService(serviceIntent)
        } else {
            requireContext().startService(serviceIntent)
        }
    }

    /**
     * A one-time read of the collection, not a live listener; offline, a snackbar's retry action
     * calls this method again.
     */
    private fun initSnapShoot() {
        if (networkUtils.isNetworkAvailable()) {
            firestore?.let {
                it.collection(RESOURCE_REFERENCE).get()
                    .addOnSuccessListener { snapshot ->
                        if (snapshot != null && !snapshot.isEmpty) {
                            // initYoutube and saveTitle run only after this assignment, because
                            // both index the freshly loaded list.
                            resources = snapshot.toObjects(AudioFirestore::class.java)
                            Timber.tag(TAG).d(" data: ${resources}")
                            initYoutube()
                            saveTitle()
                        } else {
                            Timber.i("$TAG Current data null")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Timber.i("$TAG userReference get with exception: $exception")
                    }
            }
        } else {
            val snackbar = Snackbar.make(
                binding.root,
                getBaseContext().resources.getString(R.string.no_internet),
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(getBaseContext().resources.getString(R.string.retry_label)) {
                initSnapShoot()
            }.show()
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes AudioService returns its LocalBinder from onBind.
            val binder = service as AudioService.LocalBinder
            myService = binder.getService()
            bound = true
            myService?.setCallbacks(object : AudioService.ServiceCallbacks {
                override fun audioActions(status: Int) {
                    // Status 1 reveals the control toolbar, 3 restores the fab, and any other
                    // value is ignored.
                    when (status) {
                        PLAY_STATUS -> checkApiReveal()
                        STOP_STATUS -> checkApiDismiss()
                        else -> { /* Do nothing */ }
                    }
                }

                override fun initSeekBar() {
                    _binding?.let {
                        it.seekAudio.progress = 0
                        it.seekAudio.max = ONE_HUNDRED_VALUE
                    }
                }

                override fun seekBar(
                    audioLastPosition: Int,
                    totalDuration: Int,
                    elapse: String,
                    currentTime: String
                ) {
                    _binding?.let { binding ->
                        if (audioLastPosition < totalDuration) {
                            // Example: position 30,000 of 120,000 gives 30,000 × 100 / 120,000 + 1
                            // = 26.
                            val mediaPos = audioLastPosition * ONE_HUNDRED_VALUE / totalDuration + 1
                            binding.seekAudio.progress = mediaPos
                            binding.tvCurrentTime.text = currentTime
                            binding.tvDuration.text = elapse
                        }
                    }
                }
            })
        }

        // Clearing bound here makes onDestroy skip unbindService.
        override fun onServiceDisconnected(name: ComponentName) {
            bound = false
        }
    }

    /**
     * Uses binding, which throws once the view is gone; that case is caught and logged.
     */
    internal fun checkApiReveal() {
        try {
            when (binding.toolbarFab.visibility) {
                View.INVISIBLE, View.GONE -> {
                    binding.fab.hide()
                    binding.toolbarFab.visibility = View.VISIBLE
                }
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Swaps back only when the toolbar is showing, so repeated calls from onPause and the service
     * are harmless.
     */
    internal fun checkApiDismiss() {
        _binding?.let { binding ->
            if (binding.toolbarFab.visibility == View.VISIBLE) {
                binding.fab.show()
                binding.toolbarFab.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shrinks the toolbar with a circular reveal from its full width to 0, centred on the fab's
     * horizontal middle at half the fab's height, then shows the fab 200 ms later.
     */
    private fun dismissToolbar() {
        try {
            // createCircularReveal throws on a detached view, so it returns early instead.
            if (!binding.root.isAttachedToWindow) return
            val deltaWidth = binding.fab.width / 2
            // Example: a 56 px wide fab at x = 300 centres the reveal at 300 + 28 = 328.
            val fabLeft = binding.fab.x.toInt() + deltaWidth
            val deltaHeight = binding.fab.height / 2
            val fabTop = deltaHeight
            val radius = binding.toolbarFab.width.toFloat()

            ViewAnimationUtils.createCircularReveal(
                binding.toolbarFab,
                fabLeft,
                fabTop,
                radius,
                0f
            ).setDuration(400)
                .also {
                    it.interpolator = LinearOutSlowInInterpolator()
                }.also {
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The view may be gone by the end of the 400 ms animation, hence the
                            // null-safe access.
                            _binding?.toolbarFab?.visibility = View.INVISIBLE
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }.start()

            // The binding is captured when posting; the delayed block uses that instance even if
            // the view has been destroyed by then.
            _binding?.let { binding ->
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.fab.show()
                    // After a resumed playback the fab keeps its rotation; otherwise it turns by
                    // −45 degrees.
                    if (playingBefore) {
                        playingBefore = false
                        binding.fab.animate()
                            .rotationBy(0f)
                            .setInterpolator(android.view.animation.AccelerateInterpolator())
                            .setDuration(100)
                            .start()
                    } else {
                        binding.fab.animate()
                            .rotationBy(-45f)
                            .setInterpolator(android.view.animation.AccelerateInterpolator())
                            .setDuration(100)
                            .start()
                    }
                }, 200)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Runs from onDestroyView while the binding still exists.
     */
    private fun dialogDismiss() {
        binding.audioProgress.visibility = View.VISIBLE
    }

    /**
     * A missing entry or id falls back to the language's default video; an empty id falls back to
     * the English one.
     */
    private fun initYoutube() {
        var youtube: String
        if (language == "es") {
            youtube = resources?.get(AUDIO_ES_INDEX)?.youtubeId ?: DEFAULT_ES_VIDEO_ID
        } else {
            youtube = resources?.get(AUDIO_EN_INDEX)?.youtubeId ?: DEFAULT_EN_VIDEO_ID
        }
        // An empty id falls back to the English video regardless of language
        if (youtube.isEmpty()) {
            youtube = DEFAULT_EN_VIDEO_ID
        }

        _binding?.let { binding ->
            binding.youtubeAudioPlayerView.let { view ->
                viewLifecycleOwner.lifecycle.addObserver(view)
                view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        // cueVideo loads the video at 0 seconds without starting playback.
                        youTubePlayer.cueVideo(youtube, DEFAULT_SEEK_VALUE)
                    }
                })
            }
        }
    }

    /**
     * Every localized string here goes through this context, so text follows the stored language
     * rather than the device locale.
     */
    private fun getBaseContext(): Context {
        return LocaleHelper.setLocale(requireContext(), language)
    }

    override fun onPause() {
        // Cancels even when no download started, in which case downloadId is still 0.
        PRDownloader.cancel(downloadId)
        checkApiDismiss()
        super.onPause()
    }

    override fun onDestroyView() {
        // dialogDismiss uses binding, so it must run before _binding is cleared.
        dialogDismiss()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Binding happened in onCreate, so unbinding belongs here rather than in onDestroyView.
     */
    override fun onDestroy() {
        // Unbinds whenever the service is bound.
        if (bound) {
            requireContext().unbindService(serviceConnection)
            bound = false
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Size threshold for the Spanish file; AUDIO_SIZE_EN holds the English one.
         */
        private const val AUDIO_SIZE = 7
        private const val AUDIO_NAME_ES = "audioleccion.mp3"
        private const val AUDIO_NAME_EN = "audioleccion-en.mp3"
        /**
         * Positions in the Firestore list; ES_INDEX 1 and EN_INDEX 0 must match the collection's
         * order.
         */
        private const val AUDIO_ES_INDEX = 1
        private const val AUDIO_EN_INDEX = 0
        private const val DEFAULT_STATUS = 0
        /**
         * Status values passed to audioActions by the service callbacks.
         */
        private const val PLAY_STATUS = 1
        private const val STOP_STATUS = 3
        private const val DEFAULT_SEEK_VALUE = 0f
        private const val ONE_HUNDRED_VALUE = 100

        private const val AUDIO_SHARE_TYPE = "audio/*"
        private const val PREF_AUDI_ID_KEY = "audioId"
        private const val PREF_AUDIO_ES_KEY = "name_id_es"
        private const val PREF_AUDIO_EN_KEY = "name_id_en"
        private const val PROVIDER_PATH = ".provider"

        const val RESOURCE_REFERENCE = "Resources"
        private const val PREF_IS_PAUSE_KEY = "is_pause_key"

        private const val AUDIO_SIZE_EN = 2
        private const val TAG = "AudioFragment"
        private const val DEFAULT_ES_VIDEO_ID = "Gw6jwW2o2FU"
        private const val DEFAULT_EN_VIDEO_ID = "BFUBYeJyXns"
        /**
         * The only path that sets the pause argument read in onCreate.
         */
        fun newInstance(isPause: Boolean): AudioFragment {
            return AudioFragment().apply {
                arguments = bundleOf(
                    PREF_IS_PAUSE_KEY to isPause
                )
            }
        }
    }
}
