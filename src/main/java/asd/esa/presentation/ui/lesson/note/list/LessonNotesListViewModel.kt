/*
 * Holds the screen state for one lesson's notes and changes it in response to UI actions, using
 * the use case for reads and writes. Every change replaces the whole NotesUiState with a copy
 * through _uiState, and the UI observes it through uiState. Loading collects a flow of notes for a
 * lesson number, and each emission replaces the list. Create, update and delete first validate
 * where needed, then set isLoading, call the use case and read its Result to close dialogs, set
 * isSuccess or report the error. Failures are logged with Timber and also shown as a long Toast.
 */
package asd.esa.presentation.ui.lesson.note.list

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.R
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.dto.LessonNoteDto
import asd.esa.domain.usecase.LessonNoteUseCase
import asd.esa.presentation.ui.lesson.note.NoteFormState
import asd.esa.presentation.ui.lesson.note.NotesUiAction
import asd.esa.presentation.ui.lesson.note.NotesUiState
import asd.esa.presentation.util.extension.getLocalizedString
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for lesson notes list management
 * Loads, creates, updates and deletes notes for a specific lesson
 */
@HiltViewModel
class LessonNotesListViewModel @Inject constructor(
    private val lessonNoteUseCase: LessonNoteUseCase,
    @param:ApplicationContext private val context: Context,
    private val userPrefs: IUserPrefs
) : ViewModel() {

    private val _uiState = MutableStateFlow(NotesUiState())
    val uiState: StateFlow<NotesUiState> = _uiState.asStateFlow()

    /**
     * Holds the running notes collection so that a later load can cancel it; writes launched by
     * other methods are not tracked here.
     */
    private var notesJob: Job? = null

    /**
     * Load notes for a specific lesson
     */
    fun loadNotesByLesson(lessonNumber: Int) {
        // Cancelling first stops an older flow from overwriting the list. For example, after
        // loading lesson 3 and then lesson 5, only the lesson 5 flow keeps writing notes.
        notesJob?.cancel()
        notesJob = viewModelScope.launch {
            // isLoading stays true until the flow either emits once or fails.
            _uiState.value = _uiState.value.copy(isLoading = true)

            // Each emission clears any earlier errorMessage. If the flow fails, catch ends the
            // collection, and the message is formatted from the plain context string with
            // e.message inserted.
            lessonNoteUseCase.getNotesByLessonNumberAndIdEs(lessonNumber)
                .catch { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = context.getString(R.string.error_loading_notes, e.message)
                    )
                }
                .collect { notes ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        notes = notes,
                        errorMessage = null
                    )
                }
        }
    }
    /**
     * Handle UI actions
     * @param action The action to be processed
     */
    fun handleAction(action: NotesUiAction) {
        // The when covers each NotesUiAction branch listed here and turns each one into a private
        // state change or operation.
        when (action) {
            is NotesUiAction.ShowAddDialog -> showAddDialog()
            is NotesUiAction.ShowEditDialog -> showEditDialog(action.note)
            is NotesUiAction.ShowDeleteDialog -> showDeleteDialog(action.note)
            is NotesUiAction.HideDialogs -> hideDialogs()
            is NotesUiAction.UpdateNote -> updateNote(action.note, action.formState)
            is NotesUiAction.DeleteNote -> deleteNote(action.note)
            is NotesUiAction.ClearError -> clearError()
            is NotesUiAction.SaveNote -> saveNewNote(action.formState, action.lessonNumber, action.lessonId)
            // Notes are loaded through loadNotesByLesson, which knows the lesson number.
            is NotesUiAction.LoadNotes -> Unit
        }
    }
    /**
     * Add and edit share showAddEditDialog. A null selectedNote marks the add case.
     */
    private fun showAddDialog() {
        _uiState.value = _uiState.value.copy(
            selectedNote = null,
            showAddEditDialog = true
        )
    }

    private fun showEditDialog(note: LessonNoteDto) {
        _uiState.value = _uiState.value.copy(
            selectedNote = note,
            showAddEditDialog = true
        )
    }

    /**
     * Only selectedNote and showDeleteDialog change, so an add/edit dialog that is open stays
     * open.
     */
    private fun showDeleteDialog(note: LessonNoteDto) {
        _uiState.value = _uiState.value.copy(
            selectedNote = note,
            showDeleteDialog = true
        )
    }

    /**
     * This leaves isLoading and isSuccess untouched.
     */
    private fun hideDialogs() {
        _uiState.value = _uiState.value.copy(
            selectedNote = null,
            showAddEditDialog = false,
            showDeleteDialog = false,
            errorMessage = null
        )
    }

    private fun updateNote(note: LessonNoteDto, formState: NoteFormState) {
        // If validation fails, no coroutine starts and isLoading is never set; the error is
        // already in errorMessage.
        if (!validateForm(formState)) return

        // copy keeps every field of the original note except the four replaced ones. Title and
        // message are trimmed here, after validation has already rejected blank input.
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            // Create updated note with new values
            val updatedNote =
                note.copy(
                    title = formState.title.trim(),
                    message = formState.message.trim(),
                    noteType = formState.noteType,
                    updatedAt = System.currentTimeMillis()
                )

            // On success the edit dialog closes and isSuccess stays true until ClearError.
            lessonNoteUseCase.updateNote(updatedNote)
            .onSuccess {
                // The dialog flags are cleared, but selectedNote keeps the edited note until
                // hideDialogs runs.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    showAddEditDialog = false,
                    isSuccess = true
                )
            }
                .onFailure { exception ->
                    Timber.e(exception, "❌ Error updating note")
                    // On failure the dialog closes and errorMessage stays as it was, so the Toast
                    // below is the only report of this error.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        showAddEditDialog = false
                    )
                    // The message is resolved in the language from userPrefs. "Unknown error"
                    // stands in when the exception has no message.
                    Toast.makeText(
                        context,
                        context.getLocalizedString(
                            userPrefs.language,
                            R.string.error_updating_note,
                            exception.message ?: "Unknown error"
                        ),
                        Toast.LENGTH_LONG
                    ).show()

                }
        }
    }

    /**
     * No validation runs here; the note passed in is handed to the use case as it is.
     */
    private fun deleteNote(note: LessonNoteDto) {

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            lessonNoteUseCase.deleteNote(note)
                .onSuccess {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        showDeleteDialog = false,
                        isSuccess = true
                    )
                    Timber.d("Note deleted successfully")
                }
                .onFailure { exception ->
                    Timber.e(exception, "Error deleting note")
                    // On failure showDeleteDialog stays true, and the same localized text is set
                    // as errorMessage and also shown as a Toast.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = context.getLocalizedString(userPrefs.language, R.string.error_deleting_note, exception.message ?: "Unknown error")
                    )
                    Toast.makeText(
                        context,
                        context.getLocalizedString(
                            userPrefs.language,
                            R.string.error_deleting_note,
                            exception.message ?: "Unknown error"
                        ),
                        Toast.LENGTH_LONG
                    ).show()

                }
        }
    }

    /**
     * lessonNumber and lessonId come from the SaveNote action, not from the lesson last passed to
     * loadNotesByLesson.
     */
    private fun saveNewNote(formState: NoteFormState, lessonNumber: Int, lessonId: Long) {
        if (!validateForm(formState)) return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            // language and idEs are read from userPrefs when the note is saved. createdAt and
            // updatedAt come from two separate clock reads, so they can differ by a millisecond.
            val note = LessonNoteDto(
                0L,
                title = formState.title.trim(),
                message = formState.message.trim(),
                noteType = formState.noteType,
                language = userPrefs.language,
                idEs = userPrefs.idEs,
                lessonId = lessonId,
                lessonNumber = lessonNumber,
                false,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )

            lessonNoteUseCase.createNote(note)
            .onSuccess {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    showAddEditDialog = false,
                    isSuccess = true
                )
            }
                .onFailure { exception ->
                    Timber.e(exception, "❌ Error creating note")
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        showAddEditDialog = false
                    )
                    // This Toast builds its text inline instead of from a string resource, for
                    // example "Error: timeout", or "Error: Unknown error" when the exception has
                    // no message.
                    Toast.makeText(context, "Error: ${exception.message ?: "Unknown error"}", Toast.LENGTH_LONG).show()
                }
        }
    }

    /**
     * Both checks always run, but only one message is kept, and the title error wins. For example,
     * title "  " with message "" gives the title-required text, because isBlank treats
     * whitespace-only as blank.
     */
    private fun validateForm(formState: NoteFormState): Boolean {
        val titleError = if (formState.title.isBlank())
            context.getLocalizedString(userPrefs.language, R.string.error_title_required)
        else null
        val contentError = if (formState.message.isBlank())
            context.getLocalizedString(userPrefs.language, R.string.error_message_required)
        else null

        return if (titleError != null || contentError != null) {
            // Only errorMessage is written, so dialogs stay open and the user can correct the
            // form.
            _uiState.value = _uiState.value.copy(
                errorMessage = titleError ?: contentError
            )
            false
        } else {
            true
        }
    }

    /**
     * Clearing the error also resets isSuccess, so this one action acknowledges a finished save,
     * update or delete.
     */
    private fun clearError() {
        // Because the success flag has no separate reset, a success that is never cleared keeps
        // isSuccess true across later operations.
        _uiState.value = _uiState.value.copy(
            errorMessage = null,
            isSuccess = false

        )
    }
}
