/*
 * Renders one lesson day as a scaffold with a header, a bottom navigation row and a scrolling
 * body. The lesson HTML is parsed into an annotated string once per content value. The highlight
 * and selection state holders are created here and handed to LessonScreenBody, which reads and
 * writes them. Two effects act on that shared state: one clears it and scrolls to the top when
 * dayId changes, and the other reapplies a saved scroll offset whenever pendingScrollRestore
 * becomes non-null.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.remote.dto.LessonDetailContentDto
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel
import asd.esa.presentation.util.AccessibilityFonts
import asd.esa.presentation.util.extension.fromHtmlToAnnotatedString
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * isFirstLesson and isLastLesson hide the matching arrow behind a disabled placeholder.
 * fontFamilyName is turned into a FontFamily below. The remaining values and callbacks pass
 * straight through to Header or LessonScreenBody.
 */
@Composable
fun LessonScreen(
    modifier: Modifier,
    lesson: LessonDetailContentDto,
    verse: String,
    dayName: String,
    isDayStudied: Boolean = true,
    isHearted: Boolean,
    isBookmarked: Boolean,
    highlightColorName: String? = null,
    isFirstLesson: Boolean = false,
    isLastLesson: Boolean = false,
    fontSize: Float = 18f,
    fontFamilyName: String = "default",
    pray: PrayEntity? = null,
    isFavorite: Boolean = false,
    themeName: String = "system",
    hideProgress: Boolean = false,
    egwContent: String? = null,
    isLoading: Boolean = false,
    canMarkAsStudied: Boolean = true,
    onNotesClick: () -> Unit,
    onAddNoteClick: () -> Unit,
    onAdjustFontClick: () -> Unit,
    onShareClick: () -> Unit,
    onProgressClick: () -> Unit,
    onShareTextClick: (String) -> Unit,
    onHeartCheckedChange: (Boolean) -> Unit,
    onDayStudiedChanged: (Boolean) -> Unit,
    onDonateClick: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onBackClick: (() -> Unit)? = null,
    onJoinClick: () -> Unit,
) {
    val content = lesson.content
    // Keyed on content, so the HTML is parsed again only when the lesson text changes, not on
    // every recomposition caused by font, theme or selection changes.
    val annotatedContent = remember(content) {
        if (content.isEmpty()) {
            // Empty content is only logged; it is still passed to the converter and rendered.
            Timber.w("\u26a0\ufe0f UI: lesson.content is empty!") // Log if empty
        }
        fromHtmlToAnnotatedString(content)
    }

    // One scroll state is shared by both effects below and by the body, so resets and restores
    // move the same scroll position the user sees.
    val scrollState = rememberScrollState()

    // Highlight feature state for text selection. The holders are handed to the body, which
    // reads and writes them.
    val showHighlightFabState = remember { mutableStateOf(false) }
    // Each holder is kept as a State object for the body and also given a delegated var here, so
    // the effects below write the same value the body reads.
    var showHighlightFab by showHighlightFabState
    val showColorPickerState = remember { mutableStateOf(false) }
    var showColorPicker by showColorPickerState
    val selectedRangeState = remember { mutableStateOf<IntRange?>(null) }
    var selectedRange by selectedRangeState
    val selectedTextState = remember { mutableStateOf("") }
    var selectedText by selectedTextState
    // Uses the int-specialised state; 0 is the value the dayId effect resets it to.
    val currentSelectionTypeIdState = remember { mutableIntStateOf(0) }
    var currentSelectionTypeId by currentSelectionTypeIdState
    // Restore scroll after highlights refresh
    val pendingScrollRestoreState = remember { mutableStateOf<Int?>(null) }
    // Null means no restore is pending; a non-null value is the scroll offset in pixels to return
    // to.
    var pendingScrollRestore by pendingScrollRestoreState
    // Has no delegate because only the body uses it. The dayId effect does not clear it, so its
    // value carries over when only dayId changes.
    val isEgwContentExpandedState = remember { mutableStateOf(false) }

    // Get ViewModel for highlight operations
    val lessonHighlightViewModel: LessonHighlightViewModel = hiltViewModel()

    // Map font family names to Compose FontFamily
    val fontFamily = when (fontFamilyName) {
        "merriweather" -> AccessibilityFonts.merriweather
        "open_sans" -> AccessibilityFonts.openSans
        "roboto" -> AccessibilityFonts.roboto
        "noto_serif" -> AccessibilityFonts.notoSerif
        "noto_sans" -> AccessibilityFonts.notoSans
        "montserrat" -> AccessibilityFonts.montserrat
        "serif" -> FontFamily.Serif
        "sans-serif" -> FontFamily.SansSerif
        "monospace" -> FontFamily.Monospace
        else -> FontFamily.Default
    }

    // Reset scroll to top and the highlight UI state whenever the user navigates to a new lesson
    LaunchedEffect(lesson.dayId) {
        // The effect restarts each time dayId changes. A change while this suspending scroll runs
        // cancels it and starts over with the new day.
        scrollState.scrollTo(0)
        showHighlightFab = false
        showColorPicker = false
        selectedRange = null
        selectedText = ""
        currentSelectionTypeId = 0
        pendingScrollRestore = null
    }

    // Keyed on pendingScrollRestore. For example, if the value is set to 1200, the effect waits 48
    // ms, scrolls to 1200 unless already there, then sets the value to null. That relaunches the
    // effect, which exits at the null check. A new value arriving during the delay cancels this
    // run, and the newer target wins.
    LaunchedEffect(pendingScrollRestore) {
        val target = pendingScrollRestore ?: return@LaunchedEffect
        delay(48) // wait for text layout from highlights
        // Skips a redundant scroll when the layout already kept the position.
        if (scrollState.value != target) {
            scrollState.scrollTo(target)
        }
        // Clearing the value ends the request, so a later request with the same offset still
        // counts as a change and relaunches the effect.
        pendingScrollRestore = null
    }

    // The scaffold's inner padding is passed to the body so the content is not drawn under the
    // header or the navigation row.
    Scaffold(
        topBar = {
            Header(
                onNotesClick = onNotesClick,
                onAddNoteClick = onAddNoteClick,
                onAdjustFontClick = onAdjustFontClick,
                onShareClick = onShareClick,
                onProgressClick = onProgressClick,
                onBackClick = onBackClick,
                hideProgress = hideProgress
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // On the first lesson, a disabled icon with a transparent tint takes the arrow's
                // place. It keeps the same width, so the centred day name does not shift.
                if (!isFirstLesson) {
                    IconButton(onClick = onPrevious) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = Contents.Accessibility.CONTENT_DESC_BACK,
                        )
                    }
                } else {
                    //Don't show the button, just an empty space
                    IconButton(onClick = {}, enabled = false) {
                        Icon(
                            imageVector = Icons.Default.MenuBook,
                            contentDescription = Contents.Accessibility.CONTENT_DESC_BACK,
                            tint = Color.Transparent
                        )
                    }
                }

                // weight(1f) gives the title all the width left between the two icon buttons.
                Text(
                    text = dayName,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                )

                // Mirrors the previous-button logic: on the last lesson the forward arrow is
                // swapped for an invisible placeholder.
                if (!isLastLesson) {
                    IconButton(onClick = onNext) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = Contents.Accessibility.CONTENT_DESC_FORWARD,
                        )
                    }
                } else {
                    // The empty onClick and enabled = false make the placeholder ignore taps while
                    // it still takes up space.
                    IconButton(onClick = {}, enabled = false) {
                        Icon(
                            imageVector = Icons.Default.Book,
                            contentDescription = Contents.Accessibility.CONTENT_DESC_FORWARD,
                            tint = Color.Transparent
                        )
                    }
                }
            }
        },
        content = { padding ->
            LessonScreenBody(
                innerPadding = padding,
                scrollState = scrollState,
                lesson = lesson,
                verse = verse,
                fontSize = fontSize,
                fontFamily = fontFamily,
                formattedText = annotatedContent,
                themeMode = themeName,
                onShareTextClick = onShareTextClick,
                egwContent = egwContent,
                isLoading = isLoading,
                canMarkAsStudied = canMarkAsStudied,
                isDayStudied = isDayStudied,
                onDayStudiedChanged = onDayStudiedChanged,
                randomPray = pray,
                isHeartChecked = isHearted,
                onHeartCheckedChange = onHeartCheckedChange,
                onDonateClick = onDonateClick,
                onJoinClick = onJoinClick,
                selectedRangeState = selectedRangeState,
                pendingScrollRestoreState = pendingScrollRestoreState,
                selectedTextState = selectedTextState,
                showHighlightFabState = showHighlightFabState,
                currentSelectionTypeIdState = currentSelectionTypeIdState,
                isEgwContentExpandedState = isEgwContentExpandedState,
                showColorPickerState = showColorPickerState,
                highlightViewModel = lessonHighlightViewModel
            )
        }
    )
}
