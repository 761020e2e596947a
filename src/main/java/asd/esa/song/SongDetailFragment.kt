/*
 * Shows one song's name, its letter text rendered from HTML, its cover and who recommended it,
 * with a button that plays or stops the song through SongService. Play starts the service in the
 * foreground with the selected song, and stop sends a stopService intent. The service reports back
 * as RadioStatus values from SongPlayingEvent, which update isPlaying, the activity-wide view
 * model's playing song and the button icon. If another song is playing when the button is tapped,
 * that song is stopped first and shouldPlay makes the later Stop event start the selected one.
 */
package asd.esa.song

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import asd.esa.R
import asd.esa.databinding.FragmentSongDetailBinding
import asd.esa.song.room.SongModelEntity
import asd.esa.song.service.SongService
import asd.esa.song.service.event.RadioStatus
import asd.esa.song.service.event.SongPlayingEvent
import asd.esa.utils.NetworkUtils
import com.bumptech.glide.Glide
import asd.esa.utils.fromHtml
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class SongDetailFragment : DaggerFragment() {

    companion object {
        fun newInstance() = SongDetailFragment()
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the playing and selected songs are shared beyond this fragment;
     * the factory is injected in onAttach before vm is first read in onViewCreated.
     */
    private val vm: SongViewModel by activityViewModels { viewModelFactory }

    @Inject lateinit var networkUtils: NetworkUtils

    @Inject lateinit var songPlayingEvent: SongPlayingEvent

    @Inject lateinit var disposables: CompositeDisposable

    private var isPlaying = false
    private var playingFromList = false
    /**
     * Set when a play request is sent and cleared on the Play event; while set, a Stop event
     * leaves the progress indicator visible.
     */
    private var isStoppingOthers = false
    /**
     * Set when the tap stops a song other than the selected one; the next Stop event consumes it
     * and starts the selected song.
     */
    private var shouldPlay = false
    private var selectedSong: SongModelEntity? = null
    private var playingSong: SongModelEntity? = null

    private var _binding: FragmentSongDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is nulled in onDestroyView, so each new view normally gets a fresh inflation.
        if (_binding == null) {
            _binding = FragmentSongDetailBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observers()

        // Read after observers() has seeded isPlaying, because validateSelectedSong compares these
        // songs against that flag.
        playingSong = vm.getPlayingSong()
        selectedSong = vm.getSelectedSong()

        validateSelectedSong()
    }

    private fun observers() {
        // Seeds the flag from the service's static state before any event arrives; a running but
        // paused service counts as not playing.
        isPlaying = SongService.isRunning && !SongService.isPaused

        songPlayingEvent.consume()
            .subscribeBy(onNext = ::validateStatus, onError = { Timber.e(it) })
            .addTo(disposables)
    }

    private fun validateSelectedSong() {
        selectedSong?.let { song ->
            binding.songName.text = song.name
            binding.songLetter.text = song.letter.fromHtml()
            Glide.with(requireContext()).load(song.cover).into(binding.ivSongCover)

            if (song.recommendedBy.isNotEmpty()) {
                binding.sendBy.text =
                    String.format(getString(R.string.send_by_user_label), song.recommendedBy)
            }
        }

        // When the selected song is the one already playing, the pause icon is shown at once
        // instead of waiting for an event.
        playingSong?.let { song -> selectedSong?.let { selected ->
            if (song.id == selected.id && isPlaying) {
                playingFromList = true
                validateNewPlay()
            }
        } }

        binding.fabPlayPauseSongs.setOnClickListener { radioActionValidation() }
    }

    private fun radioActionValidation() {
        if (isPlaying) {
            validateStopActions()
        } else {
            playRadioStation()
        }
    }

    private fun validateStopActions() {
        if (isPlaying) {
            // Example: song A plays and song B is selected, so ids differ, shouldPlay becomes
            // true, and B starts once A's Stop arrives; for the same song it is false and the tap
            // only stops.
            shouldPlay = playingSong?.id != selectedSong?.id

            stopRadioStation()
        }
    }

    private fun validateStatus(radioStatus: RadioStatus) {
        when (radioStatus) {
            is RadioStatus.Play -> {
                isPlaying = true
                isStoppingOthers = false
                playingSong = radioStatus.stationDataEntity
                vm.setPlayingSong(playingSong!!)
                validateNewPlay()
            }
            is RadioStatus.UpdateTitle -> Unit // ignore
            is RadioStatus.Stop -> {
                isPlaying = false
                validateStop()
                if (shouldPlay) {
                    // Reset before restarting so that one Stop event triggers at most one new play
                    // request.
                    shouldPlay = false
                    playRadioStation()
                }
            }
            is RadioStatus.Error -> onErrorUi()
            else -> Timber.i("Not found RadioStatus: $radioStatus")
        }
    }

    private fun validateNewPlay() {
        Glide.with(requireContext()).load(R.drawable.ic_pause_vector)
            .into(binding.fabPlayPauseSongs)
        hideProgress()
    }

    private fun validateStop() {
        Glide.with(requireContext()).load(R.drawable.ic_play_vector)
            .into(binding.fabPlayPauseSongs)

        // During a switch the progress stays until the Play event's validateNewPlay hides it.
        if (!isStoppingOthers) hideProgress()
    }

    private fun pauseRadioStation() {
        hideProgress()

        val serviceIntent = Intent(requireActivity(), SongService::class.java)
        serviceIntent.action = "action.pause"
        requireContext().stopService(serviceIntent)
    }

    private fun stopRadioStation() {
        hideProgress()

        val serviceIntent = Intent(requireActivity(), SongService::class.java)
        serviceIntent.action = "action.stop"
        requireContext().stopService(serviceIntent)
    }

    private fun playRadioStation() {
        // Without a network nothing happens: no progress, no intent, and the icon is unchanged.
        if (networkUtils.isNetworkAvailable()) {
            selectedSong?.let { song ->
                isStoppingOthers = true

                showProgress()

                val serviceIntent = Intent(requireActivity(), SongService::class.java)
                serviceIntent.putExtra("current.radio", song)
                // The song goes to the service as the "current.radio" extra;
                // startForegroundService is needed to start a service from the background on newer
                // Android versions.
                ContextCompat.startForegroundService(
                    requireContext(), serviceIntent
                )
            }
        }
    }

    private fun onErrorUi() {
        hideProgress()
        stopRadioStation()
    }

    private fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the injected container usable for the next view's
        // subscription.
        disposables.clear()
        super.onDestroyView()
        _binding = null
    }
}
