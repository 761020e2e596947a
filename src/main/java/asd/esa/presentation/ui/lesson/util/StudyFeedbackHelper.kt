/*
 * Turns a study-day status into a feedback message: getMessageResId picks the string resource, and
 * getMessage resolves that resource in the requested language through getLocalizedString.
 */
package asd.esa.presentation.ui.lesson.util

import android.content.Context

import asd.esa.R
import asd.esa.domain.model.StudyDayStatus
import asd.esa.presentation.util.extension.getLocalizedString

object StudyFeedbackHelper {

    /**
     * The when has no else branch, so a new StudyDayStatus value will not compile until it gets a
     * mapping here.
     */
    fun getMessageResId(status: StudyDayStatus): Int =
        when (status) {
            StudyDayStatus.ON_TIME -> R.string.study_feedback_on_time
            StudyDayStatus.EARLY -> R.string.study_feedback_early
            StudyDayStatus.LATE -> R.string.study_feedback_late
        }

    fun getMessage(context: Context, language: String, status: StudyDayStatus): String =
        context.getLocalizedString(language, getMessageResId(status))
}
