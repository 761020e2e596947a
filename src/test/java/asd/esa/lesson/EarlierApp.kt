package asd.esa.lesson

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import asd.esa.R
import asd.esa.activities.ChooseLanguageActivity
import asd.esa.driver.AppDriver

/**
 * The earlier app's first start from its language screen, as a new user makes it: the language chosen, the config
 * and the quarter's lessons downloaded from the local server, up to the one-time welcome.
 */
fun firstStart(english: Boolean = false, services: Boolean = false): AppDriver {
    val app = AppDriver(ChooseLanguageActivity::class.java, services)
    app.perform(if (english) "click:English" else "click:Español")
    app.perform(if (english) "click:Save" else "click:Guardar")
    check(app.waitFor(if (english) "Continue" else "Continuar")) { "no welcome: ${app.texts()}" }
    return app
}

/** Lets time pass (following the activities the app starts) until the screen shows [text]; false after [timeoutMs]. */
fun AppDriver.waitFor(text: String, timeoutMs: Long = 20_000) =
    waitUntil(timeoutMs) { texts().any { it.contains(text, ignoreCase = true) } }

/** Lets time pass (following the activities the app starts) until [done] holds; false after [timeoutMs]. */
fun AppDriver.waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        settle(100)
    }
    return true
}

/** The earlier app from its first start to the hub (the lesson list), past this month's in-app message. */
fun earlierHub(services: Boolean = false): AppDriver {
    val app = firstStart(services = services)
    app.perform("click:Continuar")
    check(app.waitFor("Ahora no"))
    app.perform("click:Ahora no")
    return app
}

/** On the resources screen (the hub's "Recursos"), a finger on the picture of the resource titled [title] (the picture takes the tap). */
fun AppDriver.openResource(title: String) {
    fun find(v: View): TextView? = if (v is TextView && v.text.toString() == title && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    repeat(6) { if (find(top.window.decorView) == null) perform("scroll") }
    val label = checkNotNull(find(top.window.decorView)) { "no resource '$title' in ${texts()}" }
    (label.parent as View).findViewById<View>(R.id.iv_menu_cover).performClick()
    settle(1500)
}
