/*
 * Wraps a list of configuration records together with a message, a success flag and the menu
 * settings.
 */
package asd.esa.config

data class EsApiData(
    val `data`: List<EsApiConfig>,
    val message: String,
    val success: Boolean,
    val menu: MenuConfig
)
