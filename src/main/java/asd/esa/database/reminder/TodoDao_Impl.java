package asd.esa.database.reminder;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import asd.esa.database.room.util.EsPersistentConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TodoDao_Impl implements TodoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoEntity> __insertionAdapterOfTodoEntity;

  /**
   * Each delete statement must be released after every acquire, or the next caller cannot reuse
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoById;

  /**
   * Nothing is compiled here; each adapter and shared statement compiles its SQL on first use.
   */
  public TodoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoEntity = new EntityInsertionAdapter<TodoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL in the insert, so 0 stands for an entity with no
        // id yet. OR REPLACE replaces a row that clashes on a unique key instead of aborting.
        return "INSERT OR REPLACE INTO `todoEntity` (`id`,`date`,`title`,`description`,`time`,`type`,`coordinates`,`location`,`isOffline`,`hasAlarm`,`repeatType`,`isPinned`,`isDone`,`color`,`categories`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoEntity value) {
        // Placeholder indexes follow the column list above, from 1 for id to 15 for categories;
        // reordering either side puts values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null string binds SQL NULL, which the readers map back to null.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getCoordinates() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoordinates());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocation());
        }
        // Flags become 1 or 0 here; the readers treat any nonzero value as true.
        final int _tmpisOffline = value.isOffline() ? 1 : 0;
        stmt.bindLong(9, _tmpisOffline);
        final int _tmphasAlarm = value.getHasAlarm() ? 1 : 0;
        stmt.bindLong(10, _tmphasAlarm);
        stmt.bindLong(11, value.getRepeatType());
        final int _tmpisPinned = value.isPinned() ? 1 : 0;
        stmt.bindLong(12, _tmpisPinned);
        final int _tmpisDone = value.isDone() ? 1 : 0;
        stmt.bindLong(13, _tmpisDone);
        if (value.getColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getColor());
        }
        // stringToStringList turns the categories list into the single string for column 15; if it
        // returns null, the column gets NULL.
        final String _tmpCategories = EsPersistentConverter.INSTANCE.stringToStringList(value.getCategories());
        if (_tmpCategories == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpCategories);
        }
      }
    };
    // Deletes every row; the statement takes no parameters.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM todoEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound to the id in deleteTodoById before each run.
        final String _query = "DELETE FROM todoEntity where id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the entity with the given id through the continuation, or null when no row matches.
   */
  @Override
  public Object getTodoById(final int id, final Continuation<? super TodoEntity> continuation) {
    final String _sql = "SELECT * FROM todoEntity where id = ?";
    // acquire takes a pooled query sized for one argument; release in finally returns it, so it
    // must not be used after the callable ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, so the id fills the single ? in the WHERE clause.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TodoEntity>() {
      @Override
      public TodoEntity call() throws Exception {
        // false means the cursor is not copied into memory first; it is read in place and closed
        // in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table doesn't matter; a missing
          // column throws rather than returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfHasAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAlarm");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final TodoEntity _result;
          // Only the first matching row is used; with no row the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            // SQL NULL is mapped to null explicitly before getString is called.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpCoordinates;
            if (_cursor.isNull(_cursorIndexOfCoordinates)) {
              _tmpCoordinates = null;
            } else {
              _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final boolean _tmpIsOffline;
            final int _tmp_isOffline;
            _tmp_isOffline = _cursor.getInt(_cursorIndexOfIsOffline);
            // Any nonzero integer reads as true: 1 and 2 both give true, and 0 gives false.
            _tmpIsOffline = _tmp_isOffline != 0;
            final boolean _tmpHasAlarm;
            final int _tmp_hasAlarm;
            _tmp_hasAlarm = _cursor.getInt(_cursorIndexOfHasAlarm);
            _tmpHasAlarm = _tmp_hasAlarm != 0;
            final int _tmpRepeatType;
            // repeatType is passed through as the stored integer, without mapping.
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final boolean _tmpIsPinned;
            final int _tmp_isPinned;
            _tmp_isPinned = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_isPinned != 0;
            final boolean _tmpIsDone;
            final int _tmp_isDone;
            _tmp_isDone = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp_isDone != 0;
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmp_categories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_categories = null;
            } else {
              _tmp_categories = _cursor.getString(_cursorIndexOfCategories);
            }
            final List<String> _tmpCategories;
            // stringListToString turns the stored string, or null, back into the categories list;
            // how it handles null decides what an empty column yields.
            _tmpCategories = EsPersistentConverter.INSTANCE.stringListToString(_tmp_categories);
            _result = new TodoEntity(_tmpId,_tmpDate,_tmpTitle,_tmpDescription,_tmpTime,_tmpType,_tmpCoordinates,_tmpLocation,_tmpIsOffline,_tmpHasAlarm,_tmpRepeatType,_tmpIsPinned,_tmpIsDone,_tmpColor,_tmpCategories);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns all rows as entities, in whatever order SQLite yields them since the query has no
   * ORDER BY; an empty table gives an empty list.
   */
  @Override
  public Object getTodoList(final Continuation<? super List<TodoEntity>> continuation) {
    final String _sql = "SELECT * FROM todoEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TodoEntity>>() {
      @Override
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfHasAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAlarm");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          // Capacity is set to the row count, so the list doesn't grow while it fills.
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, the first
          // included.
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            // This is the same mapping as in getTodoById, repeated for each row; a column change
            // must be made in both readers and in the insert binding.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpCoordinates;
            if (_cursor.isNull(_cursorIndexOfCoordinates)) {
              _tmpCoordinates = null;
            } else {
              _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final boolean _tmpIsOffline;
            final int _tmp_isOffline;
            _tmp_isOffline = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_isOffline != 0;
            final boolean _tmpHasAlarm;
            final int _tmp_hasAlarm;
            _tmp_hasAlarm = _cursor.getInt(_cursorIndexOfHasAlarm);
            _tmpHasAlarm = _tmp_hasAlarm != 0;
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final boolean _tmpIsPinned;
            final int _tmp_isPinned;
            _tmp_isPinned = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_isPinned != 0;
            final boolean _tmpIsDone;
            final int _tmp_isDone;
            _tmp_isDone = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp_isDone != 0;
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmp_categories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_categories = null;
            } else {
              _tmp_categories = _cursor.getString(_cursorIndexOfCategories);
            }
            final List<String> _tmpCategories;
            // Same categories conversion as in getTodoById, applied to each row.
            _tmpCategories = EsPersistentConverter.INSTANCE.stringListToString(_tmp_categories);
            _item = new TodoEntity(_tmpId,_tmpDate,_tmpTitle,_tmpDescription,_tmpTime,_tmpType,_tmpCoordinates,_tmpLocation,_tmpIsOffline,_tmpHasAlarm,_tmpRepeatType,_tmpIsPinned,_tmpIsDone,_tmpColor,_tmpCategories);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Inserts or replaces one entity inside a write transaction; true tells CoroutinesRoom the work
   * runs as a transaction.
   */
  @Override
  public Object insertTodo(final TodoEntity todo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert doesn't throw; otherwise
        // endTransaction rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTodoEntity.insert(todo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All entities in prayList are inserted in one transaction, so one failing row undoes the whole
   * batch; an empty list writes nothing.
   */
  @Override
  public Object insertTodos(final List<TodoEntity> prayList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows are written in list order, so with OR REPLACE a later clashing entity wins over
          // an earlier one.
          __insertionAdapterOfTodoEntity.insert(prayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it is free for the next delete even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is discarded; deleting
          // from an empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release follows endTransaction, so the statement is not handed out while it is still
          // in use.
          __preparedStmtOfDeleteAllData.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row with this id; a missing id deletes nothing and raises no error.
   */
  @Override
  public Object deleteTodoById(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoById.acquire();
        // The id is bound after each acquire because the statement is reused between calls.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTodoById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Room is given no type-converter instances for this DAO; EsPersistentConverter is reached
   * through its INSTANCE directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
