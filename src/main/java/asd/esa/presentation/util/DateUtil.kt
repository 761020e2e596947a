/*
 * Formats a millisecond epoch timestamp with AppConstants.DATE_FORMAT in the default locale.
 */
package asd.esa.presentation.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    fun getDateTime(s:Long): String {
        val sdf = SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.getDefault())
        return sdf.format(Date(s))
    }
}
