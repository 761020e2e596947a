package asd.esa.todo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.database.reminder.TodoEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TodoViewModel @Inject constructor(
    private val repository: TodoRepository
) : ViewModel() {

    private val _state = MutableLiveData<TodoState>()
    val state: LiveData<TodoState> = _state

    var todoList: List<TodoEntity> = arrayListOf()


    /**
     * LiveData.value must be set on the main thread, so the IO coroutines launch a main-thread
     * child to publish.
     */
    private fun updateState(newState: TodoState): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = newState
        }


    fun getTodoList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = repository.getAllTodos()
            // An empty result yields Empty instead of ShowTodo with no items.
            if (!list.isNullOrEmpty()) {
                updateState(TodoState.ShowTodo(list.toMutableList()))
            } else {
                updateState(TodoState.Empty)
            }
        }
    }


    fun deleteTodo(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(id)
            updateState(TodoState.Delete)
        }
    }


    fun addNewTodo(todo: TodoEntity, isGoogleCheck: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(todo)
            updateState(TodoState.DataSaved(todo, isGoogleCheck))
        }
    }

}
