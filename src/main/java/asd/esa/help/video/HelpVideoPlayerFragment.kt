/*
 * Plays a single YouTube video, given by URL, in an embedded player view. newInstance stores the
 * URL in the arguments, and onCreate reads it back, falling back to a default URL. When the view
 * is created, initYoutube extracts the video id and registers a listener that cues the video at
 * the start once the player is ready. During playback, the listener sets isBackEnable after a few
 * seconds, and the back-press callback checks this flag before popping the back stack.
 */
package asd.esa.help.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import asd.esa.databinding.FragmentHelpVideoPlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import dagger.android.support.AndroidSupportInjection

class HelpVideoPlayerFragment : Fragment() {

    private var _binding: FragmentHelpVideoPlayerBinding? = null
    private val binding get() = _binding!!
    /**
     * Starts false; only the player listener sets it to true, and nothing here sets it back.
     */
    var isBackEnable = false
    /**
     * Stays empty if the fragment has no arguments, in which case getVideoId falls back to
     * DEFAULT_YT_ID.
     */
    private var url = ""

    /**
     * Created enabled, so whenever it is registered it consumes back presses; while isBackEnable
     * is false, a back press does nothing.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isBackEnable) activity?.supportFragmentManager?.popBackStack()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(
            savedInstanceState
        )
        // getString with a default returns DEFAULT_YT_URL when ARG_URL is absent from the bundle.
        arguments?.let {
            url = it.getString(
                ARG_URL,
                DEFAULT_YT_URL
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding =
                FragmentHelpVideoPlayerBinding.inflate(
                    inflater,
                    container,
                    ATTACH_TO_ROOT
                )
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        initYoutube()
    }

    private fun initYoutube() {
        // Computed once per view creation from the url read in onCreate.
        val videoId = getVideoId(url)
        binding.youtubeWelcome.apply {
            // The view's lifecycle is used, so the player follows the view's events and is
            // released when the view is destroyed.
            viewLifecycleOwner.lifecycle.addObserver(
                this
            )
            // Sizes the player view to fill its parent.
            matchParent()
            addYouTubePlayerListener(
                object :
                    AbstractYouTubePlayerListener() {
                    override fun onReady(
                        youTubePlayer: YouTubePlayer
                    ) {
                        // Cueing loads the video at second 0 without starting playback, so the
                        // user starts it.
                        youTubePlayer.cueVideo(videoId, DEFAULT_SEEK_VALUE)
                    }

                    override fun onCurrentSecond(
                        youTubePlayer: YouTubePlayer,
                        second: Float
                    ) {
                        super.onCurrentSecond(youTubePlayer, second)
                        // Back navigation is allowed only after the video has played for a while
                        if (second > MIN_SECOND_REQUIRED) {
                            isBackEnable = true
                        }
                    }
                }
            )
        }
    }

    private fun getVideoId(youtubeUrl: String): String {
        // "v=" is checked before "be/". The id is taken after the first match, up to any "&" or
        // "?", so "watch?v=abc&t=5" gives "abc".
        return if (youtubeUrl.contains(YOUTUBE_FULL_URL_CHAR)) {
            youtubeUrl.substringAfter(
                YOUTUBE_FULL_URL_CHAR
            ).substringBefore("&").substringBefore("?")
        } else if (youtubeUrl.contains(YOUTUBE_BASE_URL_CHAR)) {
            // Reached only when "v=" appears nowhere in the URL, so "youtu.be/abc?t=5" gives
            // "abc".
            youtubeUrl.substringAfter(
                YOUTUBE_BASE_URL_CHAR
            ).substringBefore("?").substringBefore("&")
        } else DEFAULT_YT_ID
    }

    fun oldFunction() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        binding.btnStart.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Key shared by newInstance, which writes the URL, and onCreate, which reads it.
         */
        private const val ARG_URL = "arg.video.url"
        private const val DEFAULT_YT_URL = "https://youtu.be/ChR_NeaZu3k"
        private const val DEFAULT_YT_ID = "G0vwkqbIHzM"
        private const val DEFAULT_SEEK_VALUE = 0.0F
        private const val YOUTUBE_FULL_URL_CHAR = "v="
        private const val YOUTUBE_BASE_URL_CHAR = "be/"
        /**
         * Checked with a strict greater-than, so a reported second of exactly 5.0 does not yet
         * enable back.
         */
        private const val MIN_SECOND_REQUIRED = 5.0
        private const val ATTACH_TO_ROOT = false
        /**
         * The URL goes into arguments, not a field, so it is restored when the fragment manager
         * recreates the fragment.
         */
        fun newInstance(url: String): HelpVideoPlayerFragment {
            return HelpVideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        ARG_URL,
                        url
                    )
                }
            }
        }
    }
}
