/*
 * Runs the prayer calls in order against the local server: add a prayer, raise its counter, then
 * fetch the list. All three data sources share one Retrofit API.
 */
package asd.esa.data.remote.datasource

import androidx.test.core.app.ApplicationProvider
import asd.esa.data.local.NetworkModule
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.data.remote.dto.PrayDto
import asd.esa.driver.startLocalServer
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's prayer data sources, on the app's own Retrofit client, against the local server. */
@RunWith(RobolectricTestRunner::class)
class PrayDataSourceTest {
    @Test
    fun aPrayerAddedComesBackInTheListWithItsCounter() = runBlocking {
        startLocalServer()
        val api = NetworkModule.providePrayApi(NetworkModule.provideWsApiRetrofit(NetworkModule.provideOkHttpClient()))
        val prefs = UserPrefs(ApplicationProvider.getApplicationContext()).apply { language = "en" }

        // The request carries id 0 and no date. The response supplies the id the later calls use.
        val added = AddPrayDataSource(api).addNewPray(PrayDto(0, "Ruth", "For rain on our farm", "en", null, 0, "Work")).single().getOrThrow()
        PrayCounterDataSource(api, Dispatchers.IO).updateCounter(added.id, 1).single().getOrThrow()
        // single fails if the added id is missing from the list or appears twice.
        val listed = FetchPrayDataSource(api, prefs, Dispatchers.IO).fetchPray().single().getOrThrow().single { it.id == added.id }

        // The server stamps today's date, and the one counter update leaves the count at 1.
        assertEquals(PrayDto(added.id, "Ruth", "For rain on our farm", "en", LocalDate.now().toString(), 1, "Work"), listed)
    }
}
