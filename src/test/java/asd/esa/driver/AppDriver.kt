package asd.esa.driver

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.BatteryManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The host's part of a run under Robolectric: it starts the launcher activity (the application class
 * comes from the manifest or the test's @Config), plays the person's steps and shows the screen after
 * each one (its visible text on stdout and a PNG under target/screens/). Activities the app starts are
 * started in turn; back finishes the top one.
 *
 * -Dlog=true also prints the app's log.
 * Steps (from -Dsteps="a;b;c", or -Dsteps=@file with one step a line):
 *   click:TEXT        click the element showing TEXT (or with that content description) on the visible screen
 *   type:LABEL=VALUE  type VALUE into the text field labelled, hinted or filled with LABEL (LABEL may be empty)
 *   back              the back key
 *   scroll            scroll the first scrollable list down by one screen
 *   wait:MS           let MS milliseconds pass (main looper and background work)
 *   offline / online  the device's network goes off / on (it starts on)
 * click and type wait up to [SHOW_MS] of the app's time for what they look for to show.
 */
class AppDriver(launcher: Class<out Activity>, private val services: Boolean = false) {
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val outDir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
    private var shot = 0
    private var frame: Bitmap? = null

    /** Every intent the app started an activity with (a chooser, a browser, ... included), in order. */
    val startedIntents = mutableListOf<Intent>()

    init {
        // -Dlog=true: the app's log (android.util.Log and Timber) on stdout too
        if (System.getProperty("log") == "true") {
            org.robolectric.shadows.ShadowLog.stream = System.out
            timber.log.Timber.plant(timber.log.Timber.DebugTree())
        }
        Device.online()
        hostDevice()
        stack.addLast(Robolectric.buildActivity(launcher, Intent(Intent.ACTION_MAIN)).setup())
        settle(1500)
    }

    /** The activity on top (the one the person sees). */
    val top: Activity get() = stack.last().get()

    /** The visible texts (and content descriptions) of the screen, as [run] prints them. */
    fun texts(): List<String> = items().map { it.text }.filter { it.isNotBlank() }

    /** Finishes and destroys the activities this driver started (the program closed). */
    fun close() { while (stack.isNotEmpty()) stack.removeLast().pause().stop().destroy() }

    fun run(steps: List<String>) {
        show("start")
        for (step in steps) {
            try {
                perform(step)
            } catch (e: Throwable) {
                println("!! step '$step' failed: $e")
            }
            show(step)
        }
    }

    fun perform(step: String) {
        val verb = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        when (verb) {
            "click" -> {
                // a person waits for the screen to show it, and scrolls to what lies outside the screen
                val item = awaitShown { find(arg) } ?: error(if (find(arg, offScreen = true) == null) "nothing shows '$arg' in ${texts()}"
                    else "'$arg' lies outside the visible screen: scroll to it first")
                check(click(item)) { "'$arg' takes no tap" }
            }
            "type" -> type(awaitShown { field(arg.substringBefore('=')) } ?: error("no field '$arg'"), arg.substringAfter('=', ""))
            "back" -> back()
            "scroll" -> check(scroll()) { "nothing to scroll" }
            "wait" -> settle(arg.toLongOrNull() ?: 1000)
            "offline" -> Device.online(false)
            "online" -> Device.online(true)
            else -> error("unknown step '$step'")
        }
        settle(600)
    }

    /** Lets time pass (see [settle]), starting any activity the app starts and rendering the screen. */
    fun settle(ms: Long) = settle(ms) { followActivities(); renderFrame() }

    /** What [look] finds, once it finds it within [SHOW_MS] of the app's time (its clock, which [settle] moves on). */
    private fun <T : Any> awaitShown(look: () -> T?): T? {
        val end = android.os.SystemClock.uptimeMillis() + SHOW_MS
        while (true) {
            look()?.let { return it }
            if (android.os.SystemClock.uptimeMillis() >= end) return null
            settle(100)
        }
    }

    /** The device draws a frame of each window: views that move on as they draw (a drawer sliding open) do so. */
    private fun renderFrame() {
        for (window in windows()) {
            val bitmap = frame?.takeIf { it.width >= window.width && it.height >= window.height }
                ?: Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    .also { frame = it }
            window.draw(Canvas(bitmap))
        }
    }

    private fun followActivities() {
        val next = shadowOf(top.application).nextStartedActivity
        if (next != null) startedIntents += next
        if (next != null && next.component == null) println("   (the device opens: ${describe(next)})")
        if (next != null && next.component != null) {
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val previous = stack.last()
            previous.pause()
            stack.addLast(Robolectric.buildActivity(cls, next).setup())
            previous.stop()
        }
        // Finished activities under the top one (already stopped) are destroyed.
        stack.dropLast(1).filter { it.get().isFinishing }.forEach { stack.remove(it); it.destroy() }
        while (stack.size > 1 && top.isFinishing) {
            stack.removeLast().pause().stop().destroy()
            stack.last().restart().resume()
        }
        if (services) DeviceServices.deliverStarted(top.application)
    }

    /** What an intent the device handles outside the app (a chooser, a mail) carries. */
    private fun describe(intent: Intent): String {
        @Suppress("DEPRECATION")
        val inner = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        @Suppress("DEPRECATION")
        val stream = (inner ?: intent).getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)
        return listOfNotNull(intent.action, inner?.action, (inner ?: intent).type, stream,
            (inner ?: intent).getStringArrayExtra(Intent.EXTRA_EMAIL)?.joinToString(),
            (inner ?: intent).getStringExtra(Intent.EXTRA_SUBJECT)).joinToString(" ")
    }

    private fun back() {
        // as the back key does: the activity's onBackPressed (an override of it included), which hands on to its dispatcher
        @Suppress("DEPRECATION") top.onBackPressed()
    }

    // ---- what is on screen -------------------------------------------------------------------

    private fun windows(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val views = android.view.WindowManagerGlobal.getInstance().getWindowViews() as List<View>
        // The windows of the activities under the top one (theirs and their dialogs') are covered.
        val below = stack.dropLast(1).map { it.get().window }
        val hidden = below.map { it.decorView }.toSet()
        val hiddenTokens = below.mapNotNull { it.attributes.token }.toSet()
        fun covered(view: View) = view in hidden ||
            (view.layoutParams as? android.view.WindowManager.LayoutParams)?.token in hiddenTokens
        return views.filter { it.isShown && it.width > 0 && !covered(it) }.ifEmpty { listOf(top.window.decorView) }
    }

    private sealed class Item(val text: String) {
        class ViewItem(text: String, val view: View) : Item(text)
        class NodeItem(text: String, val node: SemanticsNode) : Item(text)
    }

    /** The items of [windows]; with [offScreen], also the elements laid out outside the visible screen. */
    private fun items(windows: List<View> = windows(), offScreen: Boolean = false): List<Item> {
        val out = mutableListOf<Item>()
        fun walkNode(node: SemanticsNode) {
            val c = node.config
            // a text field shows its value, then its label or hint
            val texts = (listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)) +
                (c.getOrNull(SemanticsProperties.Text) ?: emptyList<AnnotatedString>())).map { it.text }
            val desc = c.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()
            val b = node.boundsInWindow
            if (offScreen || b.width > 0 && b.height > 0) {
                // an unlabelled toggle (e.g. a heart icon) shows as "toggle:On" / "toggle:Off"
                val label = (texts + desc).filter { it.isNotBlank() }.joinToString(" ")
                    .ifEmpty { c.getOrNull(SemanticsProperties.ToggleableState)?.let { "toggle:$it" } ?: "" }
                if (label.isNotEmpty()) out += Item.NodeItem(label, node)
                else if (c.getOrNull(SemanticsActions.SetText) != null) out += Item.NodeItem("", node)
            }
            node.children.forEach { walkNode(it) }
        }
        fun walkView(v: View) {
            if (!v.isShown) return
            // Compose lays out while the window draws, and Robolectric draws only for a screenshot: lay out first
            if (v is ViewRootForTest) walkNode(v.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode)
            when {
                // an empty field shows its hint, or the label its TextInputLayout draws in its place
                v is EditText -> out += Item.ViewItem(v.text?.toString()?.ifEmpty { (v.hint ?: generateSequence(v.parent) { it.parent }
                    .filterIsInstance<com.google.android.material.textfield.TextInputLayout>().firstOrNull()?.hint)?.toString() ?: "" } ?: "", v)
                v is TextView && !v.text.isNullOrBlank() -> out += Item.ViewItem(v.text.toString(), v)
                !v.contentDescription.isNullOrBlank() && v.isClickable -> out += Item.ViewItem(v.contentDescription.toString(), v)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walkView(v.getChildAt(i))
        }
        windows.forEach { walkView(it) }
        return out
    }

    /**
     * What shows [text] on the visible screen, in the topmost window that shows it (a finger reaches a dialog
     * before the screen under it); with [offScreen], also what lies outside the visible screen.
     */
    private fun find(text: String, offScreen: Boolean = false): Item? {
        for (window in windows().reversed()) {
            val all = items(listOf(window), offScreen).filter { offScreen || onScreen(it) }
            (all.firstOrNull { it.text.equals(text, ignoreCase = true) }
                ?: all.firstOrNull { it.text.contains(text, ignoreCase = true) })?.let { return it }
        }
        return null
    }

    /** Whether [item] lies at least partly on the visible screen (an element scrolled or clipped away does not). */
    private fun onScreen(item: Item) = when (item) {
        is Item.NodeItem -> !item.node.boundsInWindow.isEmpty
        is Item.ViewItem -> item.view.getGlobalVisibleRect(android.graphics.Rect())
    }

    private fun click(item: Item): Boolean {
        return when (item) {
            is Item.NodeItem -> {
                var n: SemanticsNode? = item.node
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                // a disabled element takes no tap, as on a device
                n?.takeIf { SemanticsProperties.Disabled !in it.config }?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
            }
            is Item.ViewItem -> {
                var v: View? = item.view
                while (v != null && !v.isClickable) {
                    // A row of a list (a popup menu, a spinner's choices) is clicked through its list;
                    // a spinner's shown choice is a tap on the spinner, which opens its choices.
                    val list = (v.parent as? android.widget.AdapterView<*>)?.takeIf { it !is android.widget.AbsSpinner }
                    if (list != null) {
                        val position = list.getPositionForView(v)
                        return list.performItemClick(v, position, list.getItemIdAtPosition(position))
                    }
                    v = v.parent as? View
                }
                // A finger presses the view while it clicks (some listeners check isPressed).
                if (v != null) v.run { isPressed = true; performClick(); isPressed = false }
                else tap(item.view)
                true
            }
        }
    }

    /** A finger's tap on the middle of [view] through its window: it reaches what lies under the view (a label on a picture). */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The text field labelled, hinted or filled with [label] (empty: the first empty field). */
    private fun field(label: String): Item? {
        val fields = items().filter {
            (it is Item.NodeItem && it.node.config.getOrNull(SemanticsActions.SetText) != null) ||
                (it is Item.ViewItem && it.view is EditText)
        }
        return fields.firstOrNull { label.isNotEmpty() && it.text.contains(label, ignoreCase = true) }
            ?: fields.firstOrNull { label.isEmpty() || it.text.isEmpty() }
    }

    private fun type(field: Item, value: String) {
        when (field) {
            is Item.NodeItem -> check(field.node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) == true) { "the field takes no text" }
            is Item.ViewItem -> (field.view as EditText).setText(value)
        }
    }

    private fun scroll(): Boolean {
        fun scrollNode(node: SemanticsNode): Boolean {
            node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.let { return it(0f, node.boundsInWindow.height * 0.8f) }
            return node.children.any { scrollNode(it) }
        }
        fun scrollView(v: View): Boolean {
            if (v is ViewRootForTest && scrollNode(v.semanticsOwner.rootSemanticsNode)) return true
            if (v.canScrollVertically(1)) { v.scrollBy(0, (v.height * 0.8f).toInt()); return true }
            return v is ViewGroup && (0 until v.childCount).any { scrollView(v.getChildAt(it)) }
        }
        return windows().reversed().any { scrollView(it) }
    }

    // ---- output ------------------------------------------------------------------------------

    private fun show(step: String) {
        val n = ++shot
        println("== [$n] $step  (${top.javaClass.simpleName})")
        val seen = LinkedHashSet<String>()
        items().forEach { if (it.text.isNotBlank() && seen.add(it.text)) println("   ${it.text}") }
        // the status bar: notifications the app has posted, with their action buttons
        shadowOf(top.getSystemService(android.app.NotificationManager::class.java)).allNotifications.forEach { n ->
            val actions = n.actions.orEmpty().joinToString("") { " [${it.title}]" }
            println("   (notification) ${n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)}$actions")
        }
        val file = File(outDir, "%02d.png".format(n))
        screenshot(file)
        println("   -> $file")
    }

    private fun screenshot(file: File) {
        val base = top.window.decorView
        val bmp = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        for (w in windows()) {
            val loc = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(loc[0].toFloat(), loc[1].toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** How long click and type wait for what they look for to show (ms of the app's time). */
        const val SHOW_MS = 5000L

        /** The steps given with -Dsteps ("a;b" or "@file"). */
        fun stepsFromProperty(): List<String> {
            val raw = System.getProperty("steps", "").trim()
            val text = if (raw.startsWith("@")) File(raw.substring(1)).readText() else raw.replace(";", "\n")
            return text.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        }
    }
}

/**
 * The device's part for services and media: bindService creates the app's service and hands back its binder,
 * the media player plays the audio files it is given by path or file: URI (a WAV file's header gives its length),
 * and an app on the device takes what the app shares (ACTION_SEND). Retrofit runs as on an Android VM.
 */
fun hostDevice() {
    System.setProperty("robolectric.bindRealServices", "true")
    // A spinner's choice is selected as on a device: after layout, its listener gets the chosen row's view.
    System.setProperty("robolectric.useRealSpinnerSelection", "true")
    // On an Android VM ("Dalvik") Retrofit hands enqueued calls' callbacks to the main thread; it asks the VM's name once.
    val vm = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    ShadowMediaPlayer.setMediaInfoProvider { source ->
        val given = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
        // a file path, or a file: URI
        val path = if (given.startsWith("file:")) android.net.Uri.parse(given).path!! else given
        if (!File(path).isFile) return@setMediaInfoProvider null
        val millis = RandomAccessFile(path, "r").use { f -> f.seek(28); (f.length() - 44) * 1000 / Integer.reverseBytes(f.readInt()) }
        ShadowMediaPlayer.MediaInfo(millis.toInt(), 0)
    }
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
    // A charged phone: the system's battery state (sticky, for those who ask later) is not low, and those listening hear so.
    @Suppress("DEPRECATION")
    app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100)
        .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
    app.sendBroadcast(Intent(Intent.ACTION_BATTERY_OKAY))
    val share = ComponentName("org.example.share", "org.example.share.ShareActivity")
    shadowOf(app.packageManager).addActivityIfNotPresent(share)
    shadowOf(app.packageManager).addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply {
        addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*")
    })
}

/**
 * Lets [ms] milliseconds pass on the device: the main looper runs its posted work and timers while background
 * threads (network, database, coroutines on Dispatchers.IO) get real time; [each] runs after every slice.
 */
fun settle(ms: Long = 1000, each: () -> Unit = {}) {
    val end = System.currentTimeMillis() + ms
    do {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
        each()
    } while (System.currentTimeMillis() < end)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Settles until [done] holds or [timeoutMs] passes; returns whether it held. */
fun settleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        settle(50)
    }
    return true
}

