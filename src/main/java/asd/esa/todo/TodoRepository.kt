package asd.esa.todo

import asd.esa.database.reminder.TodoDao
import asd.esa.database.reminder.TodoEntity
import javax.inject.Inject

class TodoRepository @Inject constructor(
    private val todoDao: TodoDao
) {

    suspend fun getAllTodos(): List<TodoEntity> {
        return todoDao.getTodoList()
    }

    suspend fun delete(id: Int) {
        todoDao.deleteTodoById(id)
    }

    /**
     * Batch insert in one DAO call; the single-item overload is below.
     */
    suspend fun insert(list: List<TodoEntity>) {
        todoDao.insertTodos(list)
    }

    suspend fun insert(todo: TodoEntity) {
        todoDao.insertTodo(todo)
    }

}
