package asd.esa.data.service

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import asd.esa.Esa7App
import asd.esa.data.local.DatabaseModule
import asd.esa.data.local.NetworkModule
import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.data.remote.datasource.GetConfigDataSource
import asd.esa.data.repository.ConfigRepo
import asd.esa.driver.Device
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import asd.esa.presentation.util.network.NetworkValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LessonSyncTest {
    private val app: Esa7App = ApplicationProvider.getApplicationContext()

    @Test
    fun periodicSyncIsEnqueuedAtStartAndItsRunDownloadsTheLessonsWhoseVersionIsBehind() = runBlocking {
        // Esa7App gave WorkManager its configuration (the Hilt worker factory) and enqueued the periodic sync.
        val workManager = WorkManager.getInstance(app)
        assertSame(app.workerFactory, workManager.configuration.workerFactory)
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("lesson_sync_periodic_work").get().single().state)

        // What earlier starts left: the quarter's config from the local server, and local lessons
        // (lesson 2 missing, 3 behind the config's version, 4 ahead of it, the others at it).
        Device.online()
        val prefs = UserPrefs(app)
        val db = DatabaseModule.provideDatabase(app)
        val api = NetworkModule.provideEsaApi(NetworkModule.provideEsaRetrofit(NetworkModule.provideOkHttpClient()))
        val config = ConfigRepo(GetConfigDataSource(api, prefs, Dispatchers.IO), db.configDao(), prefs, NetworkValidator(app))
            .forceRefreshConfig().single().getOrThrow()
        val idEs = config.configApp.idEs
        val adult = config.adultLessons
        // Each list holds its own kind of lesson: adult (type 1) and EGW (type 2).
        assertEquals(listOf(1) to listOf(2), adult.map { it.lessonType }.distinct() to config.egwLessons.map { it.lessonType }.distinct())
        val versions = adult.associate { it.lessonNumber.toInt() to it.versionCode }
        for (lesson in adult.filter { it.lessonNumber != "2" }) {
            val number = lesson.lessonNumber.toInt()
            val local = lesson.versionCode + mapOf(3 to -1, 4 to 1).getOrDefault(number, 0)
            db.lessonDao().insertLesson(LessonEntity(lesson.id.toLong(), idEs, "es", "", number, "1", "", "old", "", local, local, "", null))
        }

        // The battery is not low (the other constraint, a network, holds): WorkManager runs the worker.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_OKAY))
        val dao = db.lessonDao()
        assertTrue(settleUntil(30_000) {
            runBlocking { dao.getLocalVersionCode(3, "es", idEs) == versions[3] && dao.getLessonByNumber(2, idEs, "es") != null }
        })

        val lesson2 = dao.getLessonByNumber(2, idEs, "es")!!
        assertEquals("El grano de mostaza y la levadura", lesson2.lesson.title)
        assertEquals(7, lesson2.lessonDays.size)
        assertEquals("El trigo y la cizaña", dao.getLessonEntityByNumber(3, idEs, "es")!!.title)
        // Lessons at or ahead of the config's version are left as they were.
        assertEquals(listOf("old", "old"), listOf(1, 4).map { dao.getLessonEntityByNumber(it, idEs, "es")!!.title })
        assertEquals(versions[4]!! + 1, dao.getLocalVersionCode(4, "es", idEs))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
