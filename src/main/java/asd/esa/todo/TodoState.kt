package asd.esa.todo

import asd.esa.database.reminder.TodoEntity

sealed class TodoState {
    object Loading : TodoState()
    object Empty : TodoState()
    object Delete : TodoState()
    /**
     * isGoogleCheck is the flag the caller passed to addNewTodo, carried through unchanged.
     */
    class DataSaved(var todo: TodoEntity, var isGoogleCheck: Boolean) : TodoState()
    class AddToCalendar(var todo: TodoEntity) : TodoState()
    class ShowTodo(var todoList: MutableList<TodoEntity>) : TodoState()
    class SaveTodo(var todo: TodoEntity) : TodoState()
}
