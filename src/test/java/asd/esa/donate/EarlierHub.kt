package asd.esa.donate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import asd.esa.R
import asd.esa.driver.AppDriver
import asd.esa.lesson.firstStart
import asd.esa.lesson.waitFor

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
