package asd.esa.presentation.util.extension

import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.core.text.HtmlCompat

/**
 * Parses HTML into a Spanned. Declared as a value of extension-function type so that it serves
 * both call forms: `text.fromHtml()` and `fromHtml(text)`.
 */
val fromHtml: String.() -> Spanned = {
    HtmlCompat.fromHtml(trim(), HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Parses HTML into an AnnotatedString for Compose text; callable as
 * `text.fromHtmlToAnnotatedString()` and as `fromHtmlToAnnotatedString(text)`.
 */
val fromHtmlToAnnotatedString: String.() -> AnnotatedString = {
    AnnotatedString.fromHtml(trim())
}
