/*
 * Coordinates the lesson comment screen with the repository. Each public method launches a
 * coroutine on Dispatchers.IO, calls the repository, and on success hands a ScreenState.Render to
 * updateState, which publishes it on the main thread. Failures are only logged with Timber, so
 * observers see no change. Calls run independently, so overlapping results may arrive in any
 * order.
 */
package asd.esa.lesson.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import asd.esa.lesson.LessonRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class LessonCommentViewModel
@Inject
constructor(private val repository: LessonRepository) : ViewModel() {
    // Written only through updateState, so every assignment happens on the main thread; observers
    // get the read-only state.
    private val _state = MutableLiveData<ScreenState<LessonCommentState>>()
    val state: LiveData<ScreenState<LessonCommentState>> = _state

    // Emits CommentSaved only after the insert returns; if it throws, nothing is emitted.
    fun insertComment(commentData: LessonCommentEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.insertComment(commentData)
                updateState(
                    ScreenState.Render(
                        LessonCommentState.CommentSaved
                    )
                )
            } catch (e: Exception) {
                Timber.tag("insertComment").e(e)
            }
        }
    }

    // Updates by comment id and reports success with the same CommentSaved state as an insert.
    fun updateComment(
        commentId: Int,
        comment: String,
        title: String,
        type: String,
        bgColor: Int,
        lessonDay: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.updateComment(commentId, comment, title, type, bgColor, lessonDay)
                updateState(ScreenState.Render(LessonCommentState.CommentSaved))
            } catch (e: Exception) {
                Timber.tag("insertComment").e(e)
            }
        }
    }

    // The position is widened to Long, so pos 3 becomes CommentDeleted(3L), the same state type
    // deleteCommentById emits.
    fun deleteCommentByPosId(commentId: Int, pos: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteCommentById(commentId)
                updateState(ScreenState.Render(LessonCommentState.CommentDeleted(pos.toLong())))
            } catch (e: Exception) {
                Timber.tag("deleteComment").e(e)
            }
        }
    }

    fun deleteCommentById(commentId: Int, itemId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteCommentById(commentId)
                updateState(ScreenState.Render(LessonCommentState.CommentDeleted(itemId)))
            } catch (e: Exception) {
                Timber.tag("deleteComment").e(e)
            }
        }
    }

    fun getCommentByLessonAndLanguage(language: String, lessonNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = repository.getCommentByLessonAndLanguage(language, lessonNumber)
                // A null list emits nothing, leaving the previous state in place.
                if (list != null) {
                    // sortedBy is stable, so comments sharing a lessonDay keep repository order.
                    updateState(
                        ScreenState.Render(
                            LessonCommentState.LessonComments(list.sortedBy { it.lessonDay }.toMutableList())
                        )
                    )
                }
            } catch (e: Exception) {
                Timber.tag("getComments").e(e)
            }
        }
    }

    fun getCommentsById(language: String, lessonDay: Int, lessonNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = repository.getCommentByLessonDay(language, lessonDay, lessonNumber)
                // Unlike the lesson-wide load, this list is published unsorted.
                if (list != null) {
                    updateState(
                        ScreenState.Render(
                            LessonCommentState.LessonComments(list)
                        )
                    )
                }
            } catch (e: Exception) {
                Timber.tag("getComments").e(e)
            }
        }
    }

    private fun updateState(newState: ScreenState<LessonCommentState>): Job {
        // LiveData.value must be set on the main thread, so the assignment is relaunched on
        // Dispatchers.Main; callers do not wait on the returned Job.
        return viewModelScope.launch(Dispatchers.Main) {
            _state.value = newState
        }
    }
}
