/*
 * Shows the notes of one lesson as a scrollable list, with an add button, snackbars and dialogs
 * for adding, editing and deleting notes. All screen state comes from the view model's uiState
 * flow. Every user action goes back to the view model as a NotesUiAction through handleAction. The
 * view model then publishes a new state, and the screen redraws from it. The loading flag, the
 * error message, the success flag, the dialog flags and the selected note all live in that one
 * state, so the list, the snackbars and the dialogs stay in step.
 */
package asd.esa.presentation.ui.lesson.note.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import asd.esa.R
import asd.esa.data.remote.dto.LessonNoteDto
import asd.esa.presentation.theme.BrandBlue
import asd.esa.presentation.ui.components.BrandGradientBox
import asd.esa.presentation.ui.lesson.note.NoteFormState
import asd.esa.presentation.ui.lesson.note.NotesUiAction
import asd.esa.presentation.ui.lesson.note.component.AddEditNoteDialog
import asd.esa.presentation.ui.lesson.note.component.DeleteNoteDialog
import asd.esa.presentation.ui.lesson.note.component.EmptyNotesContent
import asd.esa.presentation.util.enum_.NoteType
import asd.esa.presentation.util.extension.localizedStringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LessonNotesListScreen(
    lessonNumber: Int,
    onBackClick: () -> Unit,
    lessonId: Long,
    viewModel: LessonNotesListViewModel = hiltViewModel(),
) {
    // Collecting the flow makes every new state trigger recomposition, and each read of uiState
    // returns the latest value. This holds inside the click lambdas below, because the delegate is
    // read when they run.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one host across recompositions, so a snackbar that is already showing is not
    // lost when the state changes.
    val snackbarHostState = remember { SnackbarHostState() }
    // The text is resolved during composition because the effect coroutine below cannot call
    // composable functions.
    val successText = localizedStringResource(R.string.operation_success)

    // The Unit key loads the notes once when the screen enters composition. A later change of
    // lessonNumber does not reload them while the screen stays composed.
    LaunchedEffect(Unit) {
        viewModel.loadNotesByLesson(lessonNumber)
    }

    // SnackBars onError
    LaunchedEffect(uiState.errorMessage) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the error is
        // cleared only after it has been shown. If errorMessage changes before then, Compose
        // cancels this effect and starts a new one for the new message.
        uiState.errorMessage?.let { message ->
            snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Long,
            )
            viewModel.handleAction(NotesUiAction.ClearError)
        }
    }

    // SnackBars onSuccess
    LaunchedEffect(uiState.isSuccess) {
        // The effect is keyed on the flag, so it reruns only when isSuccess changes value.
        // Switching from true to false runs it but shows nothing.
        if (uiState.isSuccess) {
            snackbarHostState.showSnackbar(
                message = successText,
                duration = SnackbarDuration.Short,
            )

            viewModel.handleAction(NotesUiAction.ClearError)
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.padding(16.dp),
            )
        },
        topBar = {
            Column {
                // Zero window insets mean the bar adds no system-bar padding of its own.
                CenterAlignedTopAppBar(
                    title = {

                        LessonNumberTitle(lessonNumber)
                    },
                    navigationIcon = {
                        LessonNotesBackButton(onBackClick)
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                    ),
                    windowInsets = WindowInsets(0.dp),
                )
                // Faixa de gradiente da marca
                BrandGradientBox(height = 3.dp)
            }
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    viewModel.handleAction(NotesUiAction.ShowAddDialog)
                },
                containerColor = BrandBlue,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                shape = RoundedCornerShape(16.dp),
            ) { Icon(
                Icons.Default.Add,
                contentDescription =
                stringResource(R.string.description_add_note),
            )
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {

            when {
                // The spinner appears only when nothing is loaded yet. When isLoading is true and
                // notes already holds 3 items, the list stays visible and the spinner is skipped.
                uiState.isLoading && uiState.notes.isEmpty() -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = BrandBlue,
                    )
                }

                // This case is reached only when loading has finished and no notes came back.
                uiState.notes.isEmpty() -> {
                    EmptyNotesContent()
                }

                else -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // header
                        item {
                            NotesCardItem(viewModel.uiState.collectAsState())
                        }

                        // notas
                        val notes = uiState.notes
                        // Rows are built by index from the notes snapshot taken on the line above.
                        // Each row's key comes from the note's id, so rows keep their identity
                        // when notes are added or removed.
                        items(
                            count = notes.size,
                            key = ItemKeyFunction({ (it as LessonNoteDto).id }, notes),
                            contentType = ItemContentTypeFunction(NullContentType, notes),
                        ) { index ->
                            NotesItemContent(notes, index, viewModel)
                        }

                        // espaco final
                        item {
                            // Adds 80dp of scroll room after the last note, so the last note can
                            // scroll above the area the floating add button covers.
                            Spacer(Modifier.height(80.dp))
                        }
                    }
                }
            }
        }
    }

    // CAIXA DE DIALOGO de novo/editar nota
    if (uiState.showAddEditDialog) {
        // Having a selected note is what puts the dialog into edit mode. With no selected note,
        // the same dialog creates a new note.
        val isEditing = uiState.selectedNote != null
        // The title and message fall back to empty text, and the type falls back to IDEA, only
        // when the selected note's field is null.
        val initialData = if (isEditing) {
            NoteFormState(
                title = uiState.selectedNote?.title ?: "",
                message = uiState.selectedNote?.message ?: "",
                noteType = uiState.selectedNote?.noteType ?: NoteType.IDEA,
            )
        } else {
            // A new note starts from the form's default values.
            NoteFormState()
        }

        AddEditNoteDialog(
            isEditing = isEditing,
            initialData = initialData,
            onDismiss = {
                viewModel.handleAction(NotesUiAction.HideDialogs)
            },
            onSave = { formState ->
                if (isEditing && uiState.selectedNote != null) {
                    // uiState is read again at save time, and the check above guards the non-null
                    // assertion.
                    viewModel.handleAction(NotesUiAction.UpdateNote(uiState.selectedNote!!, formState))
                } else {
                    // The new note carries both lessonNumber and lessonId, which ties it to the
                    // lesson this screen shows.
                    viewModel.handleAction(
                        NotesUiAction.SaveNote(
                            formState = formState,
                            lessonNumber = lessonNumber,
                            lessonId = lessonId,
                        ),
                    )
                }
            },
        )
    }

    // CAIXA DE DIALOGO de DELETAR
    if (uiState.showDeleteDialog && uiState.selectedNote != null) {
        // The delete dialog needs both the flag and a selected note. If either is missing, nothing
        // is drawn. The confirm lambda reads the selected note when it is clicked, not when the
        // dialog was composed.
        DeleteNoteDialog(
            note = uiState.selectedNote!!,
            onDismiss = {
                viewModel.handleAction(NotesUiAction.HideDialogs)
            },
            onConfirm = {
                viewModel.handleAction(NotesUiAction.DeleteNote(uiState.selectedNote!!))
            },
        )
    }
}
