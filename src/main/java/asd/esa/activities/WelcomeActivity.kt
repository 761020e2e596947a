/*
 * Shows the stored help lesson as a welcome screen. After dagger.android injection, its texts and
 * a cued YouTube video come from IUserPrefs, the shown lesson id is recorded as last seen, and the
 * start button opens the lesson list and closes this screen. When the network is up,
 * ConfigViewModel, built through the injected factory, fetches the config. The base context passes
 * through LocaleHelper before onCreate runs.
 */
package asd.esa.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.config.ConfigViewModel
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentHelpVideoPlayerBinding
import asd.esa.lesson.LessonConstants
import asd.esa.lesson.LessonListActivity
import asd.esa.utils.NetworkUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The one-time welcome: the help lesson's title, message and video from the stored config; its
 * button goes on to the lesson list.
 */
class WelcomeActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Lazy: the factory is read only on first access, which comes after injection in onCreate.
     */
    private val configViewModel: ConfigViewModel by viewModels {
        viewModelFactory
    }

    private lateinit var binding: FragmentHelpVideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every use of userPrefs and networkUtils below, since lateinit fields
        // throw until they are set.
        AndroidInjection.inject(this)
        binding = FragmentHelpVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(userPrefs) {
            // Without a stored help lesson the layout's own welcome texts stay.
            if (helpLessonTitle.isNotEmpty()) binding.txtWelcomeTitle.text = helpLessonTitle
            if (helpLessonMsg.isNotEmpty()) binding.txtMsgVideo.text = helpLessonMsg
            initYoutube(helpLessonYoutubeUrl)
            // Recorded whether or not a title, message or video was stored.
            helpLessonLastSeenId = helpLessonId
        }
        binding.btnStart.setOnClickListener {
            startActivity(Intent(this, LessonListActivity::class.java))
            // Finishing removes this screen from the back stack, so pressing back from the lesson
            // list does not return here.
            finish()
        }

        // Refreshes the stored config (help lesson included) for the next start; section 5 emits
        // no screen state.
        if (networkUtils.isNetworkAvailable()) {
            configViewModel.getConfig(LessonConstants.FROM_WELCOME_ID, this, userPrefs.language)
        }
    }

    private fun initYoutube(youtubeUrl: String) {
        if (youtubeUrl.isEmpty()) {
            binding.youtubeWelcome.visibility = View.GONE
            return
        }
        // Keeps what follows the first v= and then the first be/; a missing delimiter leaves the
        // string as it is. For example, a watch address ending in ?v=abc123 gives abc123, and a
        // short address ending in .be/xyz gives xyz.
        val videoId = youtubeUrl.substringAfter(YOUTUBE_FULL_URL_CHAR).substringAfter(YOUTUBE_BASE_URL_CHAR)
        // Registering the view as an observer ties the player to this activity's lifecycle events.
        lifecycle.addObserver(binding.youtubeWelcome)
        binding.youtubeWelcome.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Cued, not played: the video starts when the user taps it.
                youTubePlayer.cueVideo(videoId, 0f)
            }
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    companion object {
        private const val YOUTUBE_FULL_URL_CHAR = "v="
        private const val YOUTUBE_BASE_URL_CHAR = "be/"
    }
}
