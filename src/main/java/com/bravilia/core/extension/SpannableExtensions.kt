package com.bravilia.core.extension

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat

/**
 * Highlights start..end of the text in the given colour and returns the whole text as HTML, so the
 * highlight can be stored with it.
 */
fun setStyle(spannable: Spannable, color: Int, start: Int, end: Int): String {
    if (Build.VERSION.SDK_INT > 23) {
        spannable.setSpan(BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlCompat.toHtml(spannable, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
    } else {
        Html.toHtml(spannable)
    }
}
