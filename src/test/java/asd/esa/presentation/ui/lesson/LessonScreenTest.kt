/*
 * Drives MainActivity under Robolectric against the local server, from home to lesson 1's screen.
 * The tests cover the home list and day navigation, the retry after an offline first start, and
 * marking a day studied. They also cover colour highlights and their cleanup, praying from the
 * lesson, copying and sharing the EGW reading, the font setting, the quick note sheet and the
 * donate action. The online rule sets the network for each test from its method name before the
 * compose rule starts the activity. Most tests act through the screen and then confirm results in
 * Room, UserPrefs or the server's counters. A few call view models taken from the activity's
 * ViewModelProvider directly.
 */
package asd.esa.presentation.ui.lesson

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import asd.esa.MainActivity
import asd.esa.R
import asd.esa.data.local.DatabaseModule
import asd.esa.data.local.entity.HighlightedTextEntity
import asd.esa.data.local.persistence.UserPrefs
import asd.esa.domain.util.StudyStatusCalculator
import asd.esa.driver.Device
import asd.esa.driver.settle
import asd.esa.driver.settleUntil
import asd.esa.driver.startLocalServer
import asd.esa.presentation.navigation.NavigationItem
import asd.esa.presentation.ui.components.HighlightColors
import asd.esa.presentation.ui.home.LessonListViewModel
import asd.esa.presentation.ui.home.effect.UiAction as HomeAction
import asd.esa.presentation.ui.lesson.effect.Effect
import asd.esa.presentation.ui.lesson.effect.UiAction
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel
import asd.esa.presentation.ui.pray.serverCounter
import asd.esa.presentation.util.enum_.HighlightType
import asd.esa.presentation.util.extension.getLocalizedStringArray
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home and the lesson screen, driven as a person would from the start, on the local server's quarter. */
@RunWith(RobolectricTestRunner::class)
class LessonScreenTest {
    /**
     * TestWatcher.starting runs before each test, and at order 0 before the activity launches.
     * Only a test whose name starts with aFirstStartWithoutNetwork begins offline.
     */
    @get:Rule(order = 0)
    val online = object : TestWatcher() {
        // a first start without network is offline before the activity starts its lesson sync
        override fun starting(description: Description) = Device.online(!description.methodName.startsWith("aFirstStartWithoutNetwork"))
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so every use returns the current application context.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Built on first use, after the activity has started.
     */
    private val db by lazy { DatabaseModule.provideDatabase(app) }

    // Lesson 1 of the server's quarter starts on Sabbath 26 September 2026; the screen opens today's weekday.
    private val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7
    /**
     * Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so today % 7 gives 0 for
     * Saturday, 1 for Sunday and 6 for Friday. That index is the number of days past lesson 1's
     * first day. date(day) formats that day in the Spanish long form the screen shows, so
     * date(today) is the date the lesson opens on.
     */
    private fun date(day: Int) =
        DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy", Locale("es")).format(LocalDate.of(2026, 9, 26).plusDays(day.toLong()))

    /**
     * Waits up to thirty seconds for any node containing the text; a timeout throws and fails the
     * test.
     */
    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }
    /**
     * The first node whose text contains the given text; fetching it fails if more than one node
     * matches.
     */
    private fun node(text: String) = compose.onNodeWithText(text, substring = true)
    /**
     * Scrolls the node into view before clicking, so controls below the visible part of the screen
     * can be tapped, then waits for idle.
     */
    private fun SemanticsNodeInteraction.tap() = performScrollTo().performClick().also { compose.waitForIdle() }
    // a phrase of lesson 1's text on each weekday, Sabbath first
    private val todaysPhrase = listOf("Jesús enseñaba", "Jesús explica", "Un camino", "Algunos reciben", "Los espinos", "La buena tierra no", "Piensa esta semana")[today]
    /**
     * The day's text is an editable-text node. Matching it by todaysPhrase, which is indexed by
     * today in the same Sabbath-first order, picks out the text of the day the screen opened.
     */
    private fun lessonText() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and hasText(todaysPhrase, substring = true))

    /**
     * The title defaults to lesson 1's, and the study check box text marks the screen as loaded.
     */
    private fun openLesson(title: String = "El sembrador") {
        compose.onNodeWithText("Español").performClick()
        compose.onNodeWithText("Continuar").performClick()
        waitFor(title)
        node(title).performClick()
        waitFor("Marcar día como estudiado")
    }

    @Test
    fun homeListsTheQuarterInTheChosenViewAndOpensTodaysDayWithItsNeighbours() {
        compose.onNodeWithText("Español").performClick()
        compose.onNodeWithText("Continuar").performClick()
        waitFor("El sembrador")
        node("Las parábolas de Jesús").assertExists()
        node("El grano de mostaza y la levadura").assertExists()
        compose.onNodeWithContentDescription("Switch to List View").performClick()
        // Waiting for the opposite toggle's description confirms the view has switched before the
        // stored preference is read.
        compose.waitUntil { compose.onAllNodesWithContentDescription("Switch to Grid View").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(UserPrefs(app).gridView)

        node("El sembrador").performClick()
        // The lesson opens on today's day, so that day's date, verse, text and weekday name must
        // all show.
        waitFor(date(today))
        node("Lucas 8:15").assertExists()
        lessonText().assertExists()
        // The weekday name is read from the Spanish days_of_week array at index today, so this
        // check expects the array to start with the Sabbath.
        compose.onNodeWithText(app.getLocalizedStringArray("es", R.array.days_of_week)[today]).assertExists()

        // Index 6 has no next day, so the test steps back instead. For today = 2 it moves to day 3
        // and returns; for today = 6 it moves to day 5 and returns.
        val other = if (today < 6) today + 1 else today - 1
        compose.onNodeWithContentDescription(if (today < 6) "Next day" else "Previous day").performClick()
        waitFor(date(other))
        compose.onNodeWithContentDescription(if (today < 6) "Previous day" else "Next day").performClick()
        waitFor(date(today))
    }

    @Test
    fun aFirstStartWithoutNetworkOffersARetryThatListsTheQuarter() {
        // The activity's own LessonListViewModel, the instance the home screen shares.
        val model = ViewModelProvider(compose.activity)[LessonListViewModel::class.java]
        model.dispatchUiAction(HomeAction.OnGetLesson)
        // Offline, the load must end with no lessons and flagged as without internet; settleUntil
        // returns whether the condition came true.
        assertTrue(settleUntil { !model.state.value.isLoading && !model.state.value.hasInternetConnection })
        assertEquals(emptyList<Any>(), model.state.value.lessonInfoList)

        Device.online(true)
        settle(5_100) // the network validator keeps its last answer for five seconds
        // Once the network is back, the retry must download the quarter: its title and 13 lessons
        // numbered 1 to 13.
        model.dispatchUiAction(HomeAction.OnRetryDownload)
        assertTrue(settleUntil(20_000) { model.state.value.lessonInfoList.isNotEmpty() })
        assertEquals("Las parábolas de Jesús", model.state.value.quarterTitle)
        assertEquals((1..13).map { it.toString() }, model.state.value.lessonInfoList.map { it.lessonNumber })
    }

    @Test
    fun aDayMarkedStudiedStaysStudiedAndTheProgressScreenCountsIt() {
        openLesson()
        node("Marcar día como estudiado").tap()
        waitFor("Día estudiado")
        // single() fails unless exactly one studied-day row is stored, namely the one just marked.
        val row = runBlocking { db.studiedDayDao().getStudiedDaysForQuarter(51) }.single()
        // The stored status must match what StudyStatusCalculator returns for today's lesson date.
        assertEquals(StudyStatusCalculator.calculate(date(today)).name, row.studyStatus)

        compose.onNodeWithContentDescription("Ver progresso").performClick()
        // One day of seven is 1/7, or 14.3 percent, shown as 14%.
        waitFor("1 días")
        node("14%").assertExists()
        // Back once returns to the lesson, still marked studied, and back again returns to home.
        // Reopening the lesson must still show the day as studied.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Día estudiado")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("El sembrador")
        node("El sembrador").performClick()
        waitFor("Día estudiado")
    }

    @Test
    fun selectedTextHighlightedInAColourIsKeptWhenTheDayIsOpenedAgain() {
        openLesson()
        // Selects characters 3 to 20 of the day's text, which exposes the Colorear action.
        lessonText().performTextInputSelection(TextRange(3, 20))
        compose.onNodeWithText("Colorear", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // the colour picker's first swatch, yellow
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription))[0]
            .performClick()
        // Polls the highlight table for lesson 1 until a row appears; single() below then fails
        // unless there is exactly one.
        compose.waitUntil(10_000) { runBlocking { db.highlightedTextDao().getHighlightsByLesson(51, 1) }.isNotEmpty() }
        val saved = runBlocking { db.highlightedTextDao().getHighlightsByLesson(51, 1) }.single()
        // The row must hold the selection's range, the lesson type and the yellow swatch's
        // light-mode colour as ARGB.
        assertEquals(listOf(3, 20, HighlightType.LESSON.value, HighlightColors.yellow.lightMode.toArgb()),
            listOf(saved.startIndex, saved.endIndex, saved.typeId, saved.colorLight))

        // Leaving and reopening the lesson means the highlight shown next comes back from the
        // stored row.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("El sembrador")
        node("El sembrador").performClick()
        compose.waitUntil(10_000) { highlighted().isNotEmpty() }
        // The reopened text must carry exactly one background span, from 3 to 20, in the yellow
        // light-mode colour.
        assertEquals(listOf(TextRange(3, 20) to HighlightColors.yellow.lightMode), highlighted())
    }

    /** The background spans on the day's text as it is shown. */
    private fun highlighted() = runCatching {
        // runCatching returns an empty list while the node is missing, so callers can keep polling
        // instead of failing. Only spans with a specified background count as highlights.
        lessonText().fetchSemanticsNode().config[SemanticsProperties.EditableText].spanStyles
            .filter { it.item.background.isSpecified }.map { TextRange(it.start, it.end) to it.item.background }
    }.getOrDefault(emptyList())

    @Test
    fun highlightsOfANewerVersionOrPastTheEndOfTheTextAreNotShownAndThoseLeftPastTheEndAreDeleted() {
        // The activity's LessonHighlightViewModel is driven directly, with rows inserted straight
        // into the DAO.
        val model = ViewModelProvider(compose.activity)[LessonHighlightViewModel::class.java]
        val dao = db.highlightedTextDao()
        fun highlight(start: Int, end: Int, version: Int, type: HighlightType = HighlightType.LESSON) =
            HighlightedTextEntity(0, 5111, 1, version, start, end, 1, 2, type.value, 51)
        // the EGW reading is another text: its end is not measured against the lesson text's length
        val kept = runBlocking {
            // Inserts four rows: version 1 lesson highlights at 0..5 and 90..150, a version 2 one,
            // and a version 1 EGW one at 90..150. kept holds their ids in that order.
            listOf(highlight(0, 5, 1), highlight(90, 150, 1), highlight(2, 8, 2), highlight(90, 150, 1, HighlightType.EGW)).map { dao.insertHighlight(it) }
        }

        // Loading version 1 must show only the two version 1 lesson highlights.
        model.loadAllHighlights(5111, 51, 1, versionCode = 1)
        // the view model's state follows on the main thread
        assertTrue(settleUntil { model.lessonHighlights.value.size == 2 })
        assertEquals(listOf(0 to 5, 90 to 150), model.lessonHighlights.value.map { it.startIndex to it.endIndex })

        // With a text length of 100, the lesson highlight ending at 150 is past the end. It must
        // leave both the state and the table, and the table keeps three rows.
        model.cleanupInvalidHighlights(textLength = 100, lessonDayId = 5111, idEs = 51, lessonNumber = 1, versionCode = 1)
        assertTrue(settleUntil { model.lessonHighlights.value.size == 1 && runBlocking { dao.getHighlightsByLesson(51, 1) }.size == 3 })
        assertEquals(listOf(0 to 5), model.lessonHighlights.value.map { it.startIndex to it.endIndex })
        // kept[1], the lesson highlight at 90..150, is the only row deleted; the version 2 row and
        // the EGW row stay.
        assertEquals(listOf(kept[0], kept[2], kept[3]), runBlocking { dao.getHighlightsByLesson(51, 1) }.map { it.id })

        // a cleanup for the next day, while this day's highlights are still the loaded ones, leaves them be
        model.cleanupInvalidHighlights(textLength = 100, lessonDayId = 5112, idEs = 51, lessonNumber = 1, versionCode = 1)
        // Nothing is expected to change here, so the test waits a fixed second instead of polling
        // for a condition.
        settle(1_000)
        assertEquals(listOf(kept[0], kept[2], kept[3]), runBlocking { dao.getHighlightsByLesson(51, 1) }.map { it.id })
    }

    @Test
    fun theHeartOnThePrayerOfTheDayPraysForItOnTheServer() {
        openLesson()
        // The prayer card; the second entry of its merged text, index 1, is used as the prayer's
        // name on the server.
        val card = node("Orar por esta petición")
        val name = card.fetchSemanticsNode().config[SemanticsProperties.Text][1].text
        // The count is read before the tap, so the check is exactly one more whatever earlier
        // tests did.
        val before = serverCounter(name)
        card.tap()
        waitFor("Oraste por esta petición")
        assertEquals(before + 1, serverCounter(name))
        // The prayer must also be flagged as prayed in the stored Spanish list.
        assertTrue(runBlocking { db.prayDao().getPrayList("es") }.single { it.name == name }.userPrayedLocal)
    }

    @Test
    fun theEgwReadingIsShownCopiedAndShared() {
        openLesson()
        node("Lectura de Elena G. de White").tap()
        // Today's EGW content from the database with HTML tags removed, which is the plain text
        // the screen should show and copy.
        val egw = runBlocking { db.egwLessonDao().getStudyLessonWithItemsByNumber(1, 51) }!!.egwLessonDays[today].content
            .replace(Regex("<[^>]+>"), "").trim()
        waitFor(egw)
        node("Copiar").tap()
        // The clipboard's first item must equal that text, apart from surrounding whitespace.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(egw, clip.trim())
        // the app started other activities before (the notification permission request); the share is the chooser
        val started = mutableListOf<Intent>()
        // On each poll, moves every started activity recorded so far into started.
        // nextStartedActivity returns null when none is left, and that null ends the sequence.
        compose.waitUntil(10_000) {
            generateSequence { shadowOf(compose.activity.application).nextStartedActivity }.toCollection(started)
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val chooser = started.single { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the share Intent under EXTRA_INTENT. Its text must contain the copied
        // text and end with #ES7.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains(clip) && shared.endsWith("#ES7"))
    }

    @Test
    fun theFontChosenInTheSheetIsKeptForTheNextOpening() {
        openLesson()
        compose.onNodeWithContentDescription("Ajustar fonte").performClick()
        waitFor("Ajustes de texto")
        node("Monoespaciada").tap()
        node("Aplicar").tap()
        // Applying the sheet stores the font in preferences as monospace right away.
        assertEquals("monospace", UserPrefs(app).fontFamily)
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("El sembrador")
        node("El sembrador").performClick()
        waitFor("Marcar día como estudiado")
        compose.onNodeWithContentDescription("Ajustar fonte").performClick()
        waitFor("Ajustes de texto")
        // After reopening the lesson, the sheet must show the stored font selected.
        compose.onNode(hasText("Monoespaciada") and isSelected()).assertExists()
    }

    @Test
    fun theQuickNoteSheetSavesANoteForTheLesson() {
        openLesson()
        compose.onNodeWithContentDescription("Adicionar nota").performClick()
        waitFor("Agregar nota")
        compose.onNode(hasSetTextAction() and hasText("Título")).performTextInput("Nota rápida")
        compose.onNode(hasSetTextAction() and hasText("Mensaje")).performTextInput("La semilla es la palabra")
        node("Guardar").tap()
        waitFor("Nota guardada correctamente")
        // Exactly one note must be stored for lesson 1 in Spanish, with the typed title and
        // message.
        val note = runBlocking { db.lessonNoteDao().getNotesByLessonNumberAndIdEs(51, 1, "es").first() }.single()
        assertEquals(listOf("Nota rápida", "La semilla es la palabra"), listOf(note.title, note.message))
        compose.onNodeWithContentDescription("Ver notas").performClick()
        waitFor("La semilla es la palabra")
    }

    @Test
    fun donateAsksForTheDonationScreen() {
        // the lesson screen's view model, as the Donar button calls it (the donation screen itself is another job)
        val model = ViewModelProvider(compose.activity)[LessonDetailViewModel::class.java]
        val effects = mutableListOf<Effect>()
        // The collector is launched on Dispatchers.Unconfined before the action is dispatched, so
        // each effect is added to the list as soon as it is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { model.effect.collect { effects += it } }
        model.dispatchUiAction(UiAction.OnDonate)
        assertTrue(settleUntil { effects.isNotEmpty() })
        // OnDonate must emit exactly one navigation effect, carrying the Donation route.
        assertEquals(listOf(Effect.NavigateToDonate(NavigationItem.Donation.route)), effects)
    }

    /**
     * Starts the local server once, before any test of the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
