package asd.esa.presentation.ui.pray

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL

/** The prayers the local server holds for [language] (its GET route, read the way a second client would). */
fun serverPrayers(language: String): List<JsonObject> {
    val url = System.getProperty("esa.server") + "/prayer.app-api.example/api/v1.0/PedidosOracion?languaje=$language"
    return JsonParser.parseString(URL(url).readText()).asJsonObject["data"].asJsonArray.map { it.asJsonObject }
}

fun serverCounter(name: String, language: String = "es"): Int =
    serverPrayers(language).single { it["name"].asString == name }["prayedForIt"].asInt
