/*
 * Drives the songs feature in two ways: through an AppDriver that clicks, types and reads the
 * on-screen texts, and directly through SongViewModel and SongDetailViewModel taken from a started
 * MainActivity. The UI tests share openSongs, which goes from the bottom bar to the song list, and
 * shows, which waits until the visible song titles match a list. The playback test checks that the
 * detail and list view models follow one shared playback state, and that the system notification
 * follows that state too. A local server, started once for the class, supplies the four songs and
 * a 30 s audio file, so every expected list and id assumes that data.
 */
package asd.esa.presentation.ui.song

import android.app.NotificationManager
import androidx.lifecycle.ViewModelProvider
import asd.esa.MainActivity
import asd.esa.driver.AppDriver
import asd.esa.driver.Device
import asd.esa.driver.DeviceAudioTrack
import asd.esa.driver.hostDevice
import asd.esa.driver.settle
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Songs from the profile menu: the list, search, favourites, a song's detail, and playback through the song service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceAudioTrack::class])
class SongsTest {
    /**
     * The server's four titles in list order. shownSongs keeps only texts from this list, so other
     * labels never count, and the equality checks depend on this order.
     */
    private val songs = listOf("Sembrador de paz Coro ESA", "El Pastor me busca Coro ESA", "Lámpara encendida Coro ESA", "Casa del Padre Coro ESA")

    private fun AppDriver.openSongs() {
        // Waits for the bottom bar's "profile" item, because clicking it before the home screen
        // exists would find nothing.
        settleUntil { "profile" in texts() }
        perform("click:profile")
        // Scrolls at most four times, and only while no text starts with "Cantos", so a menu that
        // already shows the item is not moved.
        repeat(4) { if (texts().none { it.startsWith("Cantos") }) perform("scroll") }
        perform("click:Cantos")
        // Gives the list time to load from the local server before any caller reads it.
        perform("wait:1500")
    }

    private fun AppDriver.shownSongs() = texts().filter { it in songs }

    /** Waits until the screen shows [expected] songs (the list follows a state change a few frames later). */
    private fun AppDriver.shows(expected: List<String>) {
        // The result of settleUntil is ignored here; the assertEquals below reports the titles
        // actually shown if the 3 s wait ran out.
        settleUntil(3000) { shownSongs() == expected }
        assertEquals(expected, shownSongs())
    }

    @Test
    fun listSearchAndFavouritesKeptWhenTheSongsLoadAgain() {
        val app = AppDriver(MainActivity::class.java)
        app.perform("click:Español")
        app.perform("click:Continuar")
        app.openSongs()
        app.shows(songs)

        // The next step addresses the field by the text it now holds ("pastor") and empties it,
        // which brings back all four songs.
        app.perform("type:Buscar=pastor")
        app.shows(listOf("El Pastor me busca Coro ESA"))
        app.perform("type:pastor=")
        app.shows(songs)

        app.perform("click:Agregar a favoritos") // the first row's heart
        // With the filter on, only the first row's song remains, because it is the only one
        // marked.
        app.perform("click:Favoritas")
        app.shows(listOf("Sembrador de paz Coro ESA"))

        // opened again from the menu, the songs are fetched from the server again and the favourite stays
        app.perform("back")
        app.perform("click:Cantos")
        app.shows(songs)
        app.perform("click:Favoritas")
        app.shows(listOf("Sembrador de paz Coro ESA"))
        app.close()
    }

    @Test
    fun detailShowsTheLyricsAndTheStoredFavourite() {
        val app = AppDriver(MainActivity::class.java)
        app.perform("click:Español")
        app.perform("click:Continuar")
        app.openSongs()
        app.perform("click:El Pastor me busca Coro ESA")
        app.perform("scroll")
        // The detail screen scrolls down to the lyrics, whose text holds several lines joined by
        // newlines, so only its start is matched.
        assertTrue(settleUntil(3000) { app.texts().any { it.startsWith("Cuando me perdí en el monte,\nel Pastor salió a buscar;") } })
        assertTrue(app.texts().containsAll(listOf("El Pastor me busca", "Inspirado en la oveja perdida.", "Letra")))

        app.perform("click:Agregar a favoritos")
        app.perform("back")
        assertTrue(settleUntil(3000) { "Quitar de favoritos" in app.texts() }) // the list shows it too
        app.perform("click:El Pastor me busca Coro ESA")
        // Passes only once the detail title shows and no list title is left, which proves the
        // detail screen replaced the list before its heart is read.
        assertTrue(settleUntil(3000) { app.texts().let { "El Pastor me busca" in it && app.shownSongs().isEmpty() } })
        // The detail reads the favourite back from storage, so it offers removal without a new
        // click.
        assertTrue("Quitar de favoritos" in app.texts())
        app.close()
    }

    @Test
    fun playPauseSeekSkipAndStopThroughTheSongService() {
        val activity = startApp()
        // Both view models come from the same activity's ViewModelProvider. The list must hold its
        // four songs before the detail is asked to load song id 1.
        val list = ViewModelProvider(activity)[SongViewModel::class.java]
        assertTrue(settleUntil { list.uiState.value.songs.size == 4 })
        val detail = ViewModelProvider(activity)[SongDetailViewModel::class.java]
        detail.dispatchUiAction(SongDetailUiAction.OnLoadSongDetail(1))
        assertTrue(settleUntil { detail.uiState.value.song != null })
        // A lambda, so each call reads the newest uiState value rather than a snapshot taken once.
        val state = { detail.uiState.value }
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // single() fails when there are zero or several notifications, so every action check also
        // asserts that exactly one playback notification exists.
        fun notificationActions() = notifications.allNotifications.single().actions.map { it.title.toString() }

        // the player reads the server's 30 s file and plays it: its position moves
        detail.dispatchUiAction(SongDetailUiAction.OnTogglePlayPause)
        // A position above 0 proves that playback time really advanced, not only that the playing
        // flag was set.
        assertTrue(settleUntil { state().isPlaying && state().playbackDuration == 30_000L && state().playbackPosition > 0 })
        assertEquals(1, list.uiState.value.currentPlayingSong?.id) // the list follows the same service
        assertEquals("Sembrador de paz", notifications.allNotifications.single().extras.getCharSequence("android.title"))
        assertEquals(listOf("Pause"), notificationActions())

        detail.dispatchUiAction(SongDetailUiAction.OnTogglePlayPause)
        assertTrue(settleUntil { !state().isPlaying })
        assertEquals(listOf("Play"), notificationActions())
        // While paused, seeking to 10 000 and then skipping forward gives 25 000, and skipping
        // back returns to 10 000, so each skip moves 15 000 ms.
        detail.dispatchUiAction(SongDetailUiAction.OnSeekTo(10_000))
        assertTrue(settleUntil { state().playbackPosition == 10_000L })
        detail.dispatchUiAction(SongDetailUiAction.OnSkipForward())
        assertTrue(settleUntil { state().playbackPosition == 25_000L })
        detail.dispatchUiAction(SongDetailUiAction.OnSkipBackward())
        assertTrue(settleUntil { state().playbackPosition == 10_000L })

        // play again resumes where it was paused
        detail.dispatchUiAction(SongDetailUiAction.OnTogglePlayPause)
        assertTrue(settleUntil { state().isPlaying })
        settle(600)
        // The range 10 000..14 000 shows that playback resumed from the seek point and not from 0.
        // The upper bound leaves room for the time that passes while waiting and settling.
        assertTrue("at ${state().playbackPosition}", state().playbackPosition in 10_000L..14_000L)

        detail.dispatchUiAction(SongDetailUiAction.OnStopPlayback)
        // Stopping resets the position to 0, and the check below shows that the notification is
        // removed as well.
        assertTrue(settleUntil { !state().isPlaying && state().playbackPosition == 0L })
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun searchAndFavouriteFilterRules() {
        val activity = startApp()
        val vm = ViewModelProvider(activity)[SongViewModel::class.java]
        assertTrue(settleUntil { vm.uiState.value.songs.size == 4 })
        // shown maps the current filteredSongs to ids. act settles 500 ms after each dispatch so
        // that the filtering has been applied before the next read.
        fun shown() = vm.uiState.value.filteredSongs.map { it.id }
        fun act(action: SongUiAction) { vm.dispatchUiAction(action); settle(500) }
        // Destructured by list order, so first and third are the songs with ids 1 and 3.
        val (first, _, third) = vm.uiState.value.songs

        act(SongUiAction.OnSearchQueryChanged("p")) // one letter filters nothing
        assertEquals(listOf(1, 2, 3, 4), shown())
        act(SongUiAction.OnSearchQueryChanged("monte")) // the lyrics are searched in the database
        assertEquals(listOf(2), shown())
        act(SongUiAction.OnSearchQueryChanged("aceite")) // and so is each later query
        assertEquals(listOf(3), shown())
        // Clearing the query brings back the full list before the favourites change.
        act(SongUiAction.OnSearchQueryChanged(""))
        act(SongUiAction.OnToggleFavorite(first, true))
        act(SongUiAction.OnToggleFavorite(third, true))
        // Marking the third song and then unmarking it leaves only id 1 in favoriteSongIds.
        act(SongUiAction.OnToggleFavorite(third, false))
        assertEquals(setOf(1), vm.uiState.value.favoriteSongIds)
        assertEquals(listOf(1, 2, 3, 4), shown()) // an earlier search does not come back when the songs change

        act(SongUiAction.OnToggleFavoriteFilter)
        assertEquals(listOf(1), shown())
        act(SongUiAction.OnSearchQueryChanged("pastor")) // the filter and the search both hold
        assertEquals(emptyList<Int>(), shown())
        act(SongUiAction.OnSearchQueryChanged("sembrador"))
        assertEquals(listOf(1), shown())
    }

    /** Lets the last Compose frame run, so the next test's composition does not wait on this one's. */
    @After
    fun settleLastFrame() = settle(500)

    /**
     * Prepares the device with Device.online and hostDevice before building the activity.
     * Robolectric's setup() takes the activity through create, start and resume, so its view
     * models exist once it returns.
     */
    private fun startApp(): MainActivity {
        Device.online()
        hostDevice()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * BeforeClass needs a static method, so the server function sits in the companion with
     * JvmStatic and runs once before any test in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
