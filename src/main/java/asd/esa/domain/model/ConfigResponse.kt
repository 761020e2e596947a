/*
 * Wraps a list of ConfigAppDomain records with a message and a success flag.
 */
package asd.esa.domain.model

data class ConfigResponse(
    val data: List<ConfigAppDomain>,
    val message: String,
    val success: Boolean
)
