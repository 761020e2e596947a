/*
 * Holds an email's to, subject and body strings, with no Gson key annotations.
 */
package asd.esa.domain.model

data class EmailData(
    val to: String,
    val subject: String,
    val body: String
)
