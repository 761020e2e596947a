package asd.esa.database.reminder

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TodoDao {
    @Query("SELECT * FROM todoEntity where id = :id")
    suspend fun getTodoById(id: Int): TodoEntity

    @Query("SELECT * FROM todoEntity")
    suspend fun getTodoList(): List<TodoEntity>

    /**
     * REPLACE overwrites any row with the same id. An id of 0 lets Room generate a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTodo(todo: TodoEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTodos(prayList: List<TodoEntity>)

    /**
     * Removes every row but keeps the table.
     */
    @Query("DELETE FROM todoEntity")
    suspend fun deleteAllData()

    @Query("DELETE FROM todoEntity where id = :id")
    suspend fun deleteTodoById(id: Int)

}
