/*
 * Renders the lesson screen as a Box that stacks a scrollable Column (title, lesson text, an
 * optional collapsible EGW reading and the actions section) under a non-scrolling, animated
 * highlight FAB. All selection and highlight UI state is hoisted: the caller owns each
 * MutableState and this composable reads and writes it through property delegates. The same state
 * objects are handed to egwContent, highlightFabContent, highlightSelectionEffect and
 * HighlightColorPicker, so a selection made in either text drives one shared FAB and one color
 * picker. Clearing a selection always sets selectedRange to null and selectedText to "", whether
 * it comes from deselection or from dismissing the picker.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import asd.esa.R
import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.remote.dto.LessonDetailContentDto
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel
import asd.esa.presentation.util.enum_.HighlightType
import asd.esa.presentation.util.extension.fromHtml
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Title, date and verse go through fromHtml before display, and a null lesson.language falls back
 * to "es". The MutableState parameters must outlive this composable, because the caller keeps the
 * selection, the EGW expansion flag and the picker flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LessonScreenBody(
    innerPadding: PaddingValues,
    scrollState: ScrollState,
    lesson: LessonDetailContentDto,
    verse: String,
    fontSize: Float,
    fontFamily: FontFamily,
    formattedText: AnnotatedString,
    themeMode: String,
    onShareTextClick: (String) -> Unit,
    egwContent: String?,
    isLoading: Boolean,
    canMarkAsStudied: Boolean,
    isDayStudied: Boolean,
    onDayStudiedChanged: (Boolean) -> Unit,
    randomPray: PrayEntity?,
    isHeartChecked: Boolean,
    onHeartCheckedChange: (Boolean) -> Unit,
    onDonateClick: () -> Unit,
    onJoinClick: () -> Unit,
    selectedRangeState: MutableState<IntRange?>,
    pendingScrollRestoreState: MutableState<Int?>,
    selectedTextState: MutableState<String>,
    showHighlightFabState: MutableState<Boolean>,
    currentSelectionTypeIdState: MutableIntState,
    isEgwContentExpandedState: MutableState<Boolean>,
    showColorPickerState: MutableState<Boolean>,
    highlightViewModel: LessonHighlightViewModel
) {
    // Each delegate reads and writes straight through to the caller's state object, so assignments
    // below trigger recomposition wherever else that state is read.
    var selectedRange by selectedRangeState
    var pendingScrollRestore by pendingScrollRestoreState
    var selectedText by selectedTextState
    var showHighlightFab by showHighlightFabState
    // The Int delegate on MutableIntState keeps the selection type as a primitive Int.
    var currentSelectionTypeId by currentSelectionTypeIdState
    var isEgwContentExpanded by isEgwContentExpandedState
    var showColorPicker by showColorPickerState

    // Sistema de overlay: Column scrolleable + FAB overlay sin scroll
    androidx.compose.foundation.layout.Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Columna scrolleable principal
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Título de la lección (componente reutilizable)
            TitleComponent(
                title = fromHtml(lesson.title).toString(),
                date = fromHtml(lesson.date).toString(),
                verse = fromHtml(verse).toString(),
                baseSize = fontSize,
                fontFamily = fontFamily,
                language = lesson.language ?: "es"
            )

            // Contenido del devocional
            LessonContent(
                lessonDayId = lesson.dayId,
                lessonNumber = lesson.lessonNumber,
                versionCode = lesson.versionCode,
                originalText = formattedText,
                idEs = lesson.idEs,
                fontSize = fontSize,
                fontFamily = fontFamily,
                themeMode = themeMode,
                onTextSelected = { range, text ->
                    // Salvar posición de scroll al iniciar una selección
                    if (selectedRange == null) {
                        // The scroll offset is captured only when no selection exists yet. If the
                        // user starts selecting at offset 1200 and then drags the range wider,
                        // pendingScrollRestore stays 1200 rather than following later scroll
                        // positions.
                        pendingScrollRestore = scrollState.value
                    }
                    selectedRange = range
                    selectedText = text
                    showHighlightFab = true
                    currentSelectionTypeId = HighlightType.LESSON.value
                },
                // Limpiar selección
                onTextDeselected = {
                    showHighlightFab = false
                    selectedRange = null
                    selectedText = ""
                }
            )

            // When egwContent is null the whole collapsible section is left out. Inside the block,
            // `it` is the non-null reading text.
            egwContent?.let {
                // Expansion is seeded from hoisted state, and every toggle is written back through
                // onExpandedChange. A recomposition therefore reopens the section in whatever
                // state the user last left it.
                CollapsibleSection(
                    title = localizedStringResource(R.string.ewg_reading_label),
                    initiallyExpanded = isEgwContentExpanded,
                    onExpandedChange = { isEgwContentExpanded = it },
                    fontSize = fontSize,
                    fontFamily = fontFamily,
                ) {
                    // The MutableState objects themselves are passed here, not their current
                    // values. Selecting EGW text can then set the same range, text, FAB flag,
                    // scroll-restore slot and selection type that the main lesson uses.
                    egwContent(
                        lesson = lesson,
                        egwContent = it,
                        fontSize = fontSize,
                        fontFamily = fontFamily,
                        themeMode = themeMode,
                        onShareTextClick = onShareTextClick,
                        scrollState = scrollState,
                        selectedRange = selectedRangeState,
                        pendingScrollRestore = pendingScrollRestoreState,
                        selectedText = selectedTextState,
                        showHighlightFab = showHighlightFabState,
                        currentSelectionTypeId = currentSelectionTypeIdState
                    )
                }
            }

            // Sección de acciones (estudiado, oración, donativos)
            if (!isLoading && lesson.content.isNotEmpty()) {
                // Actions appear only after loading has finished and the lesson has content.
                ActionsSection(
                    fontSize = fontSize,
                    fontFamily = fontFamily,
                    canMarkAsStudied = canMarkAsStudied,
                    isDayStudied = isDayStudied,
                    onDayStudiedChanged = onDayStudiedChanged,
                    randomPray = randomPray,
                    isHeartChecked = isHeartChecked,
                    onHeartCheckedChange = onHeartCheckedChange,
                    onDonateClick = onDonateClick,
                    onJoinClick = onJoinClick
                )
            }
        }
        // FAB flotante overlay (no scrolleable)
        androidx.compose.animation.AnimatedVisibility(
            visible = showHighlightFab,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 96.dp),
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + androidx.compose.animation.fadeOut()
        ) {
            // Because the FAB sits in the Box and outside the scrolled Column, it stays pinned
            // 16dp from the end and 96dp from the bottom while the content moves. It receives the
            // picker flag so it can open the bottom sheet below, along with the current text and
            // range.
            highlightFabContent(
                themeMode = themeMode, 
                selectedText = selectedTextState, 
                selectedRange = selectedRangeState, 
                showColorPicker = showColorPickerState
            )
        }
    }

    // Efecto al cambiar la visibilidad del FAB
    androidx.compose.runtime.LaunchedEffect(showHighlightFab) {
        // The effect is keyed on showHighlightFab. Each time the FAB is shown or hidden, the
        // previous coroutine is cancelled and highlightSelectionEffect starts again with the
        // shared selection states.
        highlightSelectionEffect(
            showHighlightFab = showHighlightFabState,
            selectedRange = selectedRangeState,
            selectedText = selectedTextState
        )
    }

    // Bottom sheet para selector de color
    if (showColorPicker) {
        // Dismissing the sheet also closes the FAB and drops the selection. Like onTextDeselected,
        // it resets selectedText to "", so a cleared selection is identified by selectedRange
        // being null.
        ModalBottomSheet(
            onDismissRequest = {
                // Limpiar selección al cerrar el picker
                showColorPicker = false
                showHighlightFab = false
                selectedRange = null
                selectedText = ""
            },
            content = {
                HighlightColorPicker(
                    lesson = lesson,
                    highlightViewModel = highlightViewModel,
                    themeMode = themeMode,
                    selectedRange = selectedRangeState,
                    currentSelectionTypeId = currentSelectionTypeIdState,
                    showColorPicker = showColorPickerState,
                    showHighlightFab = showHighlightFabState,
                    selectedText = selectedTextState
                )
            }
        )
    }
}
