/*
 * Robolectric tests that drive the app through AppDriver to the first lesson, then check each
 * effect against stored state: the lesson database, StudyPrefs, the notes database, the clipboard,
 * started intents and the local server's prayer list. Every test except the list-row one first
 * calls openLesson, which assigns the shared app field, so app can only be used after that call.
 * storedLesson reads a lesson back so assertions can tie screen texts to stored days rather than
 * to fixed strings. The server is started once for the class before any test runs, and prayers
 * reads it over HTTP at the address held in the esa.server property.
 */
package asd.esa.lesson

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Selection
import android.text.Spannable
import android.view.ActionMode
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import asd.esa.R
import asd.esa.auxiliar.menus.LessonListModel
import asd.esa.auxiliar.util.LessonUtil
import asd.esa.databinding.ItemLessonListHomeBinding
import asd.esa.data.storage.StudyPrefs
import asd.esa.driver.AppDriver
import asd.esa.driver.PHONE
import asd.esa.driver.PlayServicesDevice
import asd.esa.driver.startLocalServer
import asd.esa.lesson.item.LessonListItem
import asd.esa.persistent.AppDatabase
import asd.esa.persistent.ESApp
import asd.esa.persistent.EsPersistenceDb
import com.google.gson.JsonParser
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A lesson of the earlier app: its days, the studied counter, highlight, share, the random prayer and notes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ESApp::class, shadows = [PlayServicesDevice::class], qualifiers = PHONE)
class LessonStudyTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Assigned only by openLesson; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: AppDriver

    /** First start, then the first lesson from the list; returns its fragment. */
    private fun openLesson(english: Boolean = false): LessonBaseFragment {
        app = firstStart(english)
        // The first-start flow ends on a button whose label follows the chosen language.
        app.perform(if (english) "click:Continue" else "click:Continuar")
        val title = if (english) "The Sower" else "El sembrador"
        // check throws IllegalStateException if the title never shows, so the test stops here and
        // not at a later, less clear step.
        check(app.waitFor(title))
        // The Spanish hub shows this month's in-app message first.
        if (!english) check(app.waitFor("Ahora no")).also { app.perform("click:Ahora no") }
        app.perform("click:$title")
        // The mark-as-studied button is the sign that the lesson screen, not the list, is now on
        // top.
        check(app.waitFor(if (english) "Mark day as studied" else "Marcar día como estudiado"))
        // single() throws unless exactly one LessonBaseFragment is attached, so a missing or
        // doubled lesson screen fails here.
        return (app.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LessonBaseFragment>().single()
    }

    /**
     * Blocks on the suspending DAO call so tests can assert on the stored lesson synchronously,
     * looked up by lesson id and language code.
     */
    private fun storedLesson(id: Int, language: String) =
        runBlocking { AppDatabase.getInstance(context, 2).lessonDAO.getLessonByLessonAndLanguage(id, language) }

    @Test
    fun lessonShowsItsSevenDaysAndAStudiedDayIsCountedThenUncounted() {
        val fragment = openLesson()
        // The !! fails the test if the stored lesson has no day list.
        val days = storedLesson(1, "es").lessonDays!!
        assertEquals(7, days.size)
        // The day list's adapter must hold one row per stored day.
        assertEquals(7, fragment.requireView().findViewById<RecyclerView>(R.id.rv_lesson_base).adapter!!.itemCount)
        // At least one text on screen must equal a stored day title.
        assertTrue(app.texts().any { text -> days.any { it.dayTitle == text } })

        app.perform("click:Marcar día como estudiado")
        // Marking is saved at once: the StudyPrefs counter already reads 1 before the screen is
        // left.
        assertEquals(1, StudyPrefs(context).getGenericIntValue("all_studied1esA"))
        app.perform("back")
        // Back on the list, one lesson shows 1/7 while another still shows 0/7, so the count is
        // kept per lesson.
        assertTrue(app.texts().containsAll(listOf("1/7 días estudiados", "0/7 días estudiados")))

        // The same day again: it shows as studied, and unmarking it takes the count back.
        app.perform("click:El sembrador")
        check(app.waitFor("Marcar día como estudiado"))
        // On a day already studied the same button unmarks it.
        app.perform("click:Marcar día como estudiado")
        app.perform("back")
        // Unmarking takes the stored counter back to 0, and no row keeps the 1/7 label.
        assertEquals(0, StudyPrefs(context).getGenericIntValue("all_studied1esA"))
        assertTrue(app.texts().none { it == "1/7 días estudiados" })
    }

    @Test
    fun aListRowBoundAgainShowsItsOwnEmptyDateAndABadColorLeavesTheCard() {
        // A bare row binding inflated with the light theme, outside any activity, so the item can
        // be bound directly.
        val binding = ItemLessonListHomeBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_ESA_Light)))
        // One binding is bound twice, as a recycled row would be: first with a date and a valid
        // colour, then with an empty date and the unparsable colour #zz.
        LessonListItem(LessonListModel("El sembrador", "4 oct", "1", "#336699", 1, true, "0")) {}.bind(binding, 0)
        LessonListItem(LessonListModel("La moneda perdida", "", "2", "#zz", 1, true, "0")) {}.bind(binding, 1)
        // The second bind must overwrite the first row's date with its own empty one; getting here
        // also shows the bad colour did not throw.
        assertEquals("", binding.tvDate.text.toString())
    }

    @Test
    fun englishLessonsAreKeptAndOpenedUnderTheirOwnIds() {
        // An empty or es language leaves the id as it is, while en adds 700: 5 becomes 705 and 12
        // becomes 712.
        assertEquals(listOf("5", "5", "705", "712"), listOf(
            LessonUtil.getLessonEndPointById("5", ""), LessonUtil.getLessonEndPointById("5", "es"),
            LessonUtil.getLessonEndPointById("5", "en"), LessonUtil.getLessonEndPointById("12", "en")))
        openLesson(english = true)
        // The English first lesson is stored under 701, lesson 1 with the same 700 added.
        val lesson = storedLesson(701, "en")
        assertEquals("The Sower", lesson.title)
        assertTrue(app.texts().any { text -> lesson.lessonDays!!.any { it.dayTitle == text } })
    }

    @Test
    fun aDayIsSharedAndASelectionIsHighlightedAndCopied() {
        val fragment = openLesson()
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // Reads the first item of the current primary clip; the !! fails the test if nothing was
        // copied.
        fun clip() = clipboard.primaryClip!!.getItemAt(0).text.toString()
        app.perform("click:Compartir")
        // The started intent wraps the actual share intent in EXTRA_INTENT, as a chooser does.
        val shared = app.startedIntents.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Lucas 8:15"))
        // Sharing also puts the same text on the clipboard.
        assertEquals(text, clip())

        // A finger holds the day's text and selects its first words: the highlighter shows, then a colour.
        val days = fragment.requireView().findViewById<RecyclerView>(R.id.rv_lesson_base)
        // The first fully visible day has a bound view holder, and the same position indexes the
        // stored days read after the highlight.
        val position = (days.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val body = days.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_lesson_day_text)
        // The first ten characters are selected before the long click so the highlight acts on a
        // known range.
        Selection.setSelection(body.text as Spannable, 0, 10)
        body.performLongClick()
        app.perform("click:Resaltar")
        // The colour picker is the latest dialog; the first child of its first RecyclerView is the
        // first colour.
        ShadowDialog.getLatestDialog().window!!.decorView.let { it as ViewGroup }.descendants
            .filterIsInstance<RecyclerView>().first().getChildAt(0).performClick()
        app.perform("click:Aceptar")
        // Gives the save time to finish before the database is read.
        app.settle(1000)
        val highlighted = storedLesson(1, "es").lessonDays!![position].lessonText
        // The highlight is kept inside the stored day text as a background-color style; on failure
        // the message shows that text.
        assertTrue(highlighted, highlighted.contains("background-color"))

        // The selection's own menu (the device shows it over a selection): copy the words, then the whole day.
        val words = body.text.substring(0, 10)
        Selection.setSelection(body.text as Spannable, 0, 10)
        body.startActionMode(body.customSelectionActionModeCallback, ActionMode.TYPE_FLOATING)
        app.settle(1000)
        app.perform("click:Copiar")
        assertEquals(words, clip())
        app.perform("click:Copiar todo")
        // Copying the whole day gives the same text as sharing it.
        assertEquals(text, clip())
    }

    @Test
    fun aRandomPrayerOfTheServerIsShownAndPrayingCountsOnTheServer() {
        openLesson()
        // Server counts are read before the tap so the rise can be measured.
        val before = prayers()
        // single requires exactly one of the server's motives on screen, the random prayer shown.
        val shown = before.entries.single { app.texts().contains(it.key) }
        app.perform("click:Ya oré por esta petición")
        app.settle(1500)
        // Praying raises that motive's server count by exactly one.
        assertEquals(shown.value + 1, prayers().getValue(shown.key))
    }

    @Test
    fun notesAreAddedEditedSharedAndDeletedAndAnEmptyTitleIsRefused() {
        openLesson()
        // Notes are read straight from the database for language es and lesson 1, as title and
        // message pairs.
        val notes = EsPersistenceDb.getInstance(context, 4).lessonCommentDao
        fun stored() = runBlocking { notes.getCommentByLessonLanguage("es", "1") }.map { it.title to it.comment }

        app.perform("click:Notas")
        app.perform("click:Agregar nota")
        // Only the message is filled in, so Guardar is refused: the add-note form stays open and
        // nothing is stored.
        app.perform("type:Mensaje=Sin título")
        app.perform("click:Guardar")
        assertTrue(app.texts().contains("Agregar nota"))
        assertEquals(emptyList<Pair<String, String>>(), stored())

        // The form is still open, so filling the title now saves one note.
        app.perform("type:Título=Semilla")
        app.perform("click:Guardar")
        app.settle(1000)
        assertEquals(listOf("Semilla" to "Sin título"), stored())
        app.perform("click:Notas")
        app.perform("click:Notas") // the notes sheet, from the menu
        // On failure the message lists every text on screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Semilla", "Sin título")))

        // Each action on a note goes through its options menu.
        app.perform("click:Opciones de la nota")
        app.perform("click:Editar nota")
        app.perform("type:Semilla=Semilla buena")
        app.perform("click:Guardar")
        app.settle(1000)
        assertEquals(listOf("Semilla buena" to "Sin título"), stored())

        app.perform("click:Opciones de la nota")
        app.perform("click:Compartir")
        // Sharing a note sends its message, not its title.
        assertEquals("Sin título", app.startedIntents.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getStringExtra(Intent.EXTRA_TEXT))

        app.perform("click:Opciones de la nota")
        app.perform("click:Eliminar")
        app.settle(1000)
        // Deleting empties the store, and the edited title leaves the screen.
        assertEquals(emptyList<Pair<String, String>>(), stored())
        assertTrue(app.texts().none { it == "Semilla buena" })
    }

    /** The Spanish prayers the server holds now: motive to prayer count. */
    private fun prayers(): Map<String, Int> {
        val url = System.getProperty("esa.server") + "/webservices.example/api/v1.0/PedidosOracion?languaje=es"
        // associate keeps the last count when two prayers share a motive.
        return JsonParser.parseString(URL(url).readText()).asJsonObject.getAsJsonArray("data")
            .associate { it.asJsonObject["motive"].asString to it.asJsonObject["prayedForIt"].asInt }
    }

    companion object {
        /**
         * Starts the local server once for the class, before any test.
         */
        @BeforeClass
        @JvmStatic
        fun server() = startLocalServer()
    }
}
