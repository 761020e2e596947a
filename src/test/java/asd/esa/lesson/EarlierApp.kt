package asd.esa.lesson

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
