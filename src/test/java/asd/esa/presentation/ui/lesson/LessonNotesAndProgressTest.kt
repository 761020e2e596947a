/*
 * Drives the running app under Robolectric against the local server through three flows on lesson
 * 1: adding, editing and deleting a note; saving a note from the lesson's quick sheet; and reading
 * the progress screen after days are marked studied. Each test first opens lesson 1 from the home
 * screen with openLesson. It then acts by taps and typing and checks the Room database from
 * DatabaseModule to confirm what was stored. The online rule is ordered before the compose rule,
 * so the network is up when MainActivity starts. The server is started once, before any test of
 * the class.
 */
package asd.esa.presentation.ui.lesson

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.R
import asd.esa.data.local.DatabaseModule
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.data.repository.StudiedDayRepositoryImpl
import asd.esa.driver.Device
import asd.esa.driver.startLocalServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A lesson's notes and the study progress, both reached from lesson 1 of the local server's quarter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonNotesAndProgressTest {
    /**
     * Order 0 makes this the outer rule, so Device.online runs before the order 1 compose rule
     * launches MainActivity.
     */
    @get:Rule(order = 0)
    val online = object : ExternalResource() { override fun before() = Device.online() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use asks ApplicationProvider for the current application context instead
     * of keeping one captured when the test instance was built.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the database is only built when a test first reads stored data, which is after the
     * activity has started.
     */
    private val db by lazy { DatabaseModule.provideDatabase(app) }
    /**
     * Read on every use, so queries use the idEs the app has stored by the time they run.
     */
    private val idEs get() = UserPrefs(app).idEs

    /**
     * Polls for up to thirty seconds until any node contains the text as a substring; waitUntil
     * throws on timeout, which fails the test.
     */
    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }
    /**
     * Waits for idle after each click so that the next lookup sees the recomposed screen.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performClick().also { compose.waitForIdle() }
    private fun tapIcon(description: String) = compose.onNodeWithContentDescription(description).performClick().also { compose.waitForIdle() }
    /**
     * Matches an editable field whose text contains the label. A field can therefore be found by
     * its label while empty and by its current value once filled, as the edit step does with the
     * old title.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label, substring = true))
    /**
     * Saving counts as finished once no Guardar button is left, that is, once the note form has
     * closed. This keeps the assertions that follow from reading the list before it updates.
     */
    private fun saveNote() {
        tap("Guardar")
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Guardar").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Picks Spanish, continues, waits for lesson 1's title and opens it; the study check box text
     * shows that the lesson screen has loaded.
     */
    private fun openLesson() {
        tap("Español")
        tap("Continuar")
        waitFor("El sembrador")
        tap("El sembrador")
        waitFor("Marcar día como estudiado")
    }

    /** The notes of lesson 1 as stored, title to message. */
    private fun storedNotes() = runBlocking {
        // first() takes the flow's current emission, so each call is a snapshot of lesson 1's
        // Spanish notes.
        db.lessonNoteDao().getNotesByLessonNumberAndIdEs(idEs, 1, "es").first()
    }.map { it.title to it.message }

    @Test
    fun aNoteIsAddedEditedAndDeletedAfterConfirmation() {
        openLesson()
        tapIcon("Ver notas")
        // The empty state confirms that the list starts without notes, so the exact list
        // comparisons below are not thrown off by earlier data.
        waitFor("No hay notas para esta lección")

        tapIcon(app.getString(R.string.description_add_note))
        field("Título").performTextInput("La semilla")
        field("Mensaje").performTextInput("Cae en buena tierra")
        // Chooses the note type before saving; the type's text is checked again on the saved card
        // below.
        tap("Reflexión")
        saveNote()
        waitFor("Cae en buena tierra")
        compose.onNodeWithText("Reflexión").assertExists()
        assertEquals(listOf("La semilla" to "Cae en buena tierra"), storedNotes())

        tapIcon("Editar nota")
        // The title field is found by its old value and cleared, then found again by its label and
        // refilled.
        field("La semilla").performTextClearance()
        field("Título").performTextInput("El sembrador salió")
        saveNote()
        waitFor("El sembrador salió")
        assertEquals(listOf("El sembrador salió" to "Cae en buena tierra"), storedNotes())

        tapIcon("Eliminar nota")
        waitFor("¿Seguro que quieres eliminar esta nota?")
        // Cancelling the confirmation must keep the note; only the second delete, confirmed with
        // Eliminar, removes it.
        tap("Cancelar")
        compose.onNodeWithText("El sembrador salió").assertExists()
        tapIcon("Eliminar nota")
        tap("Eliminar")
        waitFor("No hay notas para esta lección")
        assertEquals(emptyList<Pair<String, String>>(), storedNotes())
    }

    @Test
    fun aNoteSavedFromTheLessonsQuickSheetIsListed() {
        openLesson()
        tapIcon("Adicionar nota")
        waitFor("Tipo de nota") // the lesson screen's state changes off the main thread
        field("Título").performTextInput("Espinos")
        field("Mensaje").performTextInput("Las preocupaciones ahogan la palabra")
        // The test waits on the stored notes rather than on the screen, so the note is already in
        // the database before the list is opened and checked.
        tap("Guardar")
        compose.waitUntil(15_000) { storedNotes().isNotEmpty() }

        tapIcon("Ver notas")
        waitFor("Las preocupaciones ahogan la palabra")
        compose.onNodeWithText("Espinos").assertExists()
    }

    /** Marks days [from]..[to] (1-based) of lesson 1 studied through the repository the lesson screen's check box uses. */
    private fun markStudied(from: Int, to: Int) {
        // A lambda, so each call queries afresh. The lesson row only exists once the app has
        // synced it, hence the wait.
        val lesson = { runBlocking { db.lessonDao().getLessonByNumberAndLanguage(1, "es", idEs) } }
        compose.waitUntil(15_000) { lesson() != null }
        val repository = StudiedDayRepositoryImpl(db.studiedDayDao())
        // Sorting by idDay puts the days in order. subList(from - 1, to) turns the 1-based
        // inclusive range into indices, so markStudied(3, 7) takes indices 2 to 6, which is five
        // days.
        lesson()!!.lessonDays.sortedBy { it.idDay }.subList(from - 1, to).forEach {
            // getOrThrow rethrows any failure the repository returns, so a failed mark fails the
            // test.
            runBlocking { repository.markDayAsStudiedWithAnalytics(1, idEs, it.id, null, null, null) }.getOrThrow()
        }
    }

    /** The three values of the progress screen's metrics card, in order, once they are [expected] (they load apart from the list). */
    private fun assertMetrics(vararg expected: String) {
        // For each label, reads the first text of every child of the label's parent and takes the
        // entry just before the label as its value.
        fun values() = listOf("Días estudiados", "Racha", "Promedio por lección").map { label ->
            val around = compose.onNodeWithText(label).fetchSemanticsNode().parent!!.children.map { it.config.getOrNull(Text)?.firstOrNull()?.text }
            around[around.indexOf(label) - 1]
        }
        // runCatching swallows a timeout, so the assertEquals below reports the expected and
        // actual values instead of a bare timeout.
        runCatching { compose.waitUntil(5_000) { values() == expected.toList() } }
        assertEquals(expected.toList(), values())
    }

    @Test
    fun progressShowsTheDaysMarkedStudiedAndARefreshShowsNewOnes() {
        openLesson()
        markStudied(1, 2)

        tapIcon("Ver progresso")
        // Two of lesson 1's seven days are studied: 2/7 is 28.6 percent, shown as 29%.
        waitFor("2 días")
        compose.onNodeWithText("Lección 1").assertExists()
        compose.onNodeWithText("29%").assertExists()
        // days studied 2, streak 1 (both marked today), average per completed lesson 0.0
        assertMetrics("2", "1", "0.0")

        markStudied(3, 7)
        // Swiping down on the scrollable list refreshes it, which picks up the days marked after
        // the screen loaded.
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitFor("Completado")
        compose.onNodeWithText("100%").assertExists()
        // With all seven days marked the lesson is complete. The average becomes 7 studied days
        // over 1 completed lesson, which is 7.0, and the streak stays 1 because every day was
        // marked today.
        assertMetrics("7", "1", "7.0")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
