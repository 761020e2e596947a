/*
 * Shows the lesson detail screen from a view model's state flow and sends every user tap back as a
 * UiAction through one dispatch function. A second flow of one-time effects is read as state, and
 * a LaunchedEffect keyed on it handles each new value: navigation, back, snackbar, toasts, sharing
 * and email. Depending on state, the screen shows an offline placeholder, a loading indicator, or
 * a Scaffold holding the lesson and its bottom sheets. The lesson is requested once, by
 * lessonNumber, when the screen first enters composition. The private helpers at the end build the
 * Android intents for sharing and email.
 */
package asd.esa.presentation.ui.lesson.component

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import asd.esa.R
import asd.esa.domain.model.EmailData
import asd.esa.presentation.ui.components.FontAdjustBottomSheet
import asd.esa.presentation.ui.components.LoadingWithMessage
import asd.esa.presentation.ui.components.OfflinePlaceholder
import asd.esa.presentation.ui.lesson.LessonDetailViewModel
import asd.esa.presentation.ui.lesson.effect.Effect
import asd.esa.presentation.ui.lesson.effect.UiAction
import asd.esa.presentation.ui.lesson.note.component.QuickAddNoteBottomSheet
import asd.esa.presentation.ui.lesson.util.StudyFeedbackHelper
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * lessonNumber drives both the first load and the offline retry; hideProgress is only passed
 * through to LessonScreen.
 */
@Composable
fun LessonDetailNav(
    navController: NavController,
    model: LessonDetailViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    lessonNumber: Int,
    hideProgress: Boolean = false
) {
    val uiState by model.state.collectAsStateWithLifecycle()
    // With initialValue null, the handler below takes its null branch until the first effect
    // arrives. Because the effect is held as state, a new value equal to the current one leaves
    // the LaunchedEffect key unchanged and does not rerun the handler.
    val effect by model.effect.collectAsStateWithLifecycle(initialValue = null)

    // remember(model) keeps one function reference across recompositions, so the lambdas built
    // from it stay stable; it is rebuilt only if the model instance changes.
    val onAction = remember(model) { model::dispatchUiAction }

    // State for snackbar
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Resolved during composition so the effect handler can show it
    val celebrationMessage = (effect as? Effect.ShowLessonCompletedCelebration)?.let {
        // getLocalizedCelebrationMessage is @Composable, so it cannot be called inside the
        // LaunchedEffect coroutine. For any other effect type this is null, and the celebration
        // branch then shows nothing.
        getLocalizedCelebrationMessage(it.lessonNumber)
    }

    // Keyed on Unit, this runs once per entry into composition; a later change to lessonNumber on
    // the same composable does not request the lesson again.
    LaunchedEffect(Unit) {
        onAction(UiAction.OnGetLessonDetail(lessonNumber))
    }

    // Handle one-time events
    LaunchedEffect(effect) {
        // Binding the value to a local val allows smart casts in each branch, which the delegated
        // effect property does not allow.
        when (val currentEffect = effect) {
            is Effect.NavigateToNotes -> navController.navigate(currentEffect.route)
            is Effect.NavigateToProgress -> navController.navigate(currentEffect.route)
            is Effect.NavigateToDonate -> navController.navigate(currentEffect.route)
            is Effect.NavigateBack -> onBack()
            is Effect.ShowMessage -> {
                // showSnackbar suspends until the snackbar is dismissed or times out; a new effect
                // cancels this coroutine and the snackbar with it.
                snackbarHostState.showSnackbar(currentEffect.message)
            }

            is Effect.ShowStudyFeedback -> {
                // Show feedback when day is marked as studied
                val message = StudyFeedbackHelper.getMessage(
                    context,
                    currentEffect.language,
                    currentEffect.status
                )
                android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT)
                    .show()
            }

            is Effect.ShowLessonCompletedCelebration -> {
                // Show celebration when a lesson is completed
                celebrationMessage?.let { message ->
                    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG)
                        .show()
                }
            }

            is Effect.ShareLesson -> {
                // Share lesson logic
                shareLesson(context, currentEffect.lessonText)
            }

            is Effect.SendJoinMinistryEmail -> {
                // Send email logic
                sendJoinMinistryEmail(context, currentEffect.emailData)
            }

            null -> { /* No effect to handle */
            }
        }
    }

    when {
        // Branch order sets priority: when both the offline flag and isLoading are true, the
        // placeholder is shown.
        uiState.showOfflinePlaceholder -> {
            // Retry reuses the lessonNumber parameter, not the lessonNumber from the loaded
            // detail.
            OfflinePlaceholder(onRetry = { onAction(UiAction.OnRetryDownload(lessonNumber)) })
        }

        uiState.isLoading -> {
            LoadingWithMessage(
                isLoading = true,
                message = 0
            )
        }

        else -> {
            // The snackbar host exists only in this branch, not while the placeholder or loading
            // view is shown.
            Scaffold(snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            }) { padding ->
                LessonScreen(
                    modifier = Modifier.padding(padding),
                    lesson = uiState.currentLesson,
                    verse = uiState.detail.verse,
                    dayName = uiState.dayName,
                    canMarkAsStudied = uiState.currentIndex < 7,
                    isDayStudied = uiState.isDayStudied,
                    isHearted = uiState.isHeartChecked,
                    isBookmarked = false,
                    egwContent = uiState.currentEgwDay,
                    isFirstLesson = (uiState.currentIndex == 0),
                    isLastLesson = (uiState.currentIndex == uiState.detail.lessons.size - 1),
                    fontSize = uiState.fontSize,
                    fontFamilyName = uiState.fontFamily,
                    pray = uiState.randomPray,
                    isLoading = uiState.isLoading,
                    themeName = uiState.themeMode,
                    hideProgress = hideProgress,
                    onNotesClick = {
                        // Navigate to the notes screen for this lesson
                        onAction(UiAction.OnNavigateToNotes(uiState.detail.lessonNumber))
                    },
                    onAddNoteClick = {
                        // Show quick add note bottom sheet
                        onAction(UiAction.OnShowQuickAddNote)
                    },
                    onAdjustFontClick = {
                        // Show font adjustment bottom sheet
                        onAction(UiAction.OnAdjustFont)
                    },
                    onShareClick = { onAction(UiAction.OnShareLesson) },
                    onProgressClick = { onAction(UiAction.OnNavigateToProgress) },
                    onShareTextClick = {
                        onAction(UiAction.OnShareText(it))
                    },
                    onHeartCheckedChange = {
                        onAction(UiAction.OnToggleHeart(it))
                    },
                    onDayStudiedChanged = {
                        onAction(UiAction.OnToggleDayStudied(it))
                    },
                    onDonateClick = { onAction(UiAction.OnDonate) },
                    onPrevious = { onAction(UiAction.OnPreviousLesson) },
                    onNext = { onAction(UiAction.OnNextLesson) },
                    onBackClick = onBack,
                    onJoinClick = { onAction(UiAction.OnJoin) },
                )

                // Font Adjustment Bottom Sheet
                FontAdjustBottomSheet(
                    show = uiState.showFontAdjustment,
                    initialFontSize = uiState.fontSize,
                    currentFontFamily = uiState.fontFamily,
                    onDismiss = { onAction(UiAction.OnHideFontAdjustment) },
                    onFontSettingsChanged = { fontSize, fontFamily ->
                        onAction(
                            UiAction.OnFontSettingsChanged(
                                fontSize,
                                fontFamily
                            )
                        )
                    }
                )

                // Quick Add Note Bottom Sheet
                if (uiState.showQuickAddNote) {
                    // The sheet is composed only while showQuickAddNote is true. onSave reads
                    // uiState when it is called, so the note is tied to the idLesson and
                    // lessonNumber of the detail loaded at save time.
                    QuickAddNoteBottomSheet(
                        isLoading = uiState.isNoteSaving,
                        onDismiss = { onAction(UiAction.OnHideQuickAddNote) },
                        onSave = { noteFormState ->
                            onAction(
                                UiAction.OnSaveQuickNote(
                                    noteFormState,
                                    uiState.detail.idLesson,
                                    uiState.detail.lessonNumber
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}

// Actual implementation using Android's share functionality
private fun shareLesson(context: Context, lessonText: String) {
    // ACTION_SEND with type text/plain offers the text to any app that accepts plain text.
    val shareIntent = android.content.Intent().apply {
        action = android.content.Intent.ACTION_SEND
        putExtra(android.content.Intent.EXTRA_TEXT, lessonText)
        type = "text/plain"
    }
    // A null chooser title leaves the system's default title in place.
    val chooser = android.content.Intent.createChooser(shareIntent, null)
    // NEW_TASK lets startActivity succeed even when the context is not an Activity.
    chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

private fun sendJoinMinistryEmail(context: Context, emailData: EmailData) {
    val emailIntent = android.content.Intent(android.content.Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with a mailto: URI limits the apps that can resolve to email clients.
        // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped in one.
        data = android.net.Uri.parse("mailto:")
        putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(emailData.to))
        putExtra(android.content.Intent.EXTRA_SUBJECT, emailData.subject)
        putExtra(android.content.Intent.EXTRA_TEXT, emailData.body)
    }

    // startActivity throws ActivityNotFoundException when no email app is installed. Any exception
    // here falls through to a plain-text share instead.
    try {
        context.startActivity(emailIntent)
    } catch (e: Exception) {
        // The fallback drops the recipient and joins subject and body with a blank line. For
        // example, subject "Join" and body "Hi" become "Join\n\nHi".
        val fallbackIntent = Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                android.content.Intent.EXTRA_TEXT,
                "${emailData.subject}\n\n${emailData.body}"
            )
        }
        context.startActivity(
            android.content.Intent.createChooser(
                fallbackIntent,
                ""
            )
        )
    }
}

@Composable
private fun getLocalizedCelebrationMessage(lessonNumber: Int): String {
    return localizedStringResource(
        R.string.lesson_completed_celebration,
        arrayOf(lessonNumber)
    )
}
