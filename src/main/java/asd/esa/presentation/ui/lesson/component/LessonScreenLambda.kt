/*
 * Bundles every argument of lessonScreenContent into one object whose invoke has the (Composer,
 * Int) shape. A call then renders the screen with the stored values.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.remote.dto.LessonDetailContentDto
import asd.esa.presentation.ui.components.HighlightColor

class LessonScreenLambda(
    val modifier: Modifier,
    val lesson: LessonDetailContentDto,
    val content: String,
    val themeMode: String,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val isReading: Boolean,
    val lessonTitle: String,
    val showNavigation: Boolean,
    val showHighlights: Boolean,
    val fontSize: Float,
    val subtitle: String,
    val pray: PrayEntity,
    val showPray: Boolean,
    val prayTitle: String,
    val isBookmarked: Boolean,
    val onBack: () -> Unit,
    val onNext: () -> Unit,
    val onPrevious: () -> Unit,
    val onShare: () -> Unit,
    val onBookmark: () -> Unit,
    val onTextSelected: (String) -> Unit,
    val onShareText: (String) -> Unit,
    val onColorPick: (HighlightColor) -> Unit,
    val onRetry: () -> Unit,
    val onPrayLike: () -> Unit,
    val onPrayClose: () -> Unit,
    val onSearch: () -> Unit,
    val onMenu: () -> Unit,
    val index: Int,
    val total: Int,
    val tabIndex: Int,
    val scrollOffset: Int
) : (Composer, Int) -> Unit {
    /**
     * The fields are forwarded by position in declaration order. Many of them share a type, such
     * as the Booleans, Strings and () -> Unit callbacks, so a reordering here or in
     * lessonScreenContent would still compile but pass the wrong values. The composer and changed
     * arguments are passed through as received.
     */
    override fun invoke(composer: Composer, changed: Int) {
        lessonScreenContent(
            modifier,
            lesson,
            content,
            themeMode,
            hasPrevious,
            hasNext,
            isReading,
            lessonTitle,
            showNavigation,
            showHighlights,
            fontSize,
            subtitle,
            pray,
            showPray,
            prayTitle,
            isBookmarked,
            onBack,
            onNext,
            onPrevious,
            onShare,
            onBookmark,
            onTextSelected,
            onShareText,
            onColorPick,
            onRetry,
            onPrayLike,
            onPrayClose,
            onSearch,
            onMenu,
            index,
            total,
            tabIndex,
            scrollOffset,
            composer,
            changed
        )
    }
}
