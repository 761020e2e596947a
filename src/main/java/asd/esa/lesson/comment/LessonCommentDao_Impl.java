/*
 * Stores and reads lesson comments in the SQLite table lesson_comments through Room. Each public
 * method hands a Callable to CoroutinesRoom.execute and returns that Callable's result to the
 * suspended caller through the Continuation. Writes run inside a database transaction that commits
 * only once setTransactionSuccessful is reached. They use statements created once in the
 * constructor, acquired per call and released in finally. The two reads bind their arguments into
 * a pooled query, then copy every column of each matching row into a LessonCommentEntity, in
 * cursor order.
 */
package asd.esa.lesson.comment;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LessonCommentDao_Impl implements LessonCommentDao {
  /**
   * The database behind every statement here; it also owns the transactions that each write opens
   * and closes.
   */
  private final RoomDatabase __db;

  /**
   * Built once; its query text and bind method run for each entity passed to insertComment.
   */
  private final EntityInsertionAdapter<LessonCommentEntity> __insertionAdapterOfLessonCommentEntity;

  /**
   * Reused across calls: each write acquires it, binds fresh arguments and releases it in finally,
   * so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateComment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommentById;

  public LessonCommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonCommentEntity = new EntityInsertionAdapter<LessonCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE swaps out any existing row that conflicts with the new one, such as a
        // row with the same commentId. nullif binds NULL in place of a commentId of 0, so the
        // database chooses the key; any other id is written as given.
        return "INSERT OR REPLACE INTO `lesson_comments` (`commentId`,`commentBackColor`,`comment`,`title`,`lessonNum`,`lessonDay`,`language`,`commentType`,`quarter`,`year`,`lessonType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonCommentEntity value) {
        // Parameter positions follow the column list of the insert: 1 commentId, 2
        // commentBackColor, then the nine text columns as 3 to 11. The two int values are bound as
        // longs with no null check.
        stmt.bindLong(1, value.getCommentId());
        stmt.bindLong(2, value.getCommentBackColor());
        // Each text field binds NULL when absent, because bindString does not accept null.
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getLessonNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLessonNum());
        }
        if (value.getLessonDay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLessonDay());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguage());
        }
        if (value.getCommentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCommentType());
        }
        if (value.getQuarter() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuarter());
        }
        if (value.getYear() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getYear());
        }
        if (value.getLessonType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLessonType());
        }
      }
    };
    this.__preparedStmtOfUpdateComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only these five columns of the row whose commentId matches; lessonNum, language,
        // quarter, year and lessonType stay as they were. Arguments bind as 1 comment, 2 title, 3
        // commentType, 4 commentBackColor, 5 lessonDay and 6 commentId.
        final String _query = "UPDATE lesson_comments SET comment = ?, title = ?, commentType = ?, commentBackColor = ?, lessonDay = ? WHERE commentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row of lesson_comments.
        final String _query = "DELETE FROM lesson_comments";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCommentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lesson_comments WHERE commentId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertComment(final LessonCommentEntity collectionEntity, final Continuation<? super Unit> continuation) {
    // Passing true marks the work as transactional, so Room runs it on its transaction dispatcher
    // rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonCommentEntity.insert(collectionEntity);
          // Reached only when insert returns normally. If insert throws, endTransaction in finally
          // rolls the insert back and the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCommentByLessonLanguage(final String language, final String lessonNumber, final Continuation<? super List<LessonCommentEntity>> continuation) {
    final String _sql = "SELECT * FROM lesson_comments WHERE language = ? AND lessonNum = ?";
    // Takes a pooled query sized for two arguments. It is released at the end of call, so it must
    // not be used after the Callable finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and language = NULL is never true in SQL. So a null language or
    // lessonNumber yields an empty list, not the rows that hold NULL there.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (lessonNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonNumber);
    }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false makes this a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonCommentEntity>>() {
      @Override
      public List<LessonCommentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per query, so the column order of SELECT * does not
          // matter. A missing column throws before any row is read.
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfCommentBackColor = CursorUtil.getColumnIndexOrThrow(_cursor, "commentBackColor");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLessonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNum");
          final int _cursorIndexOfLessonDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonDay");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonType");
          // The row count only presizes the list; each moveToNext adds exactly one entity.
          final List<LessonCommentEntity> _result = new ArrayList<LessonCommentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LessonCommentEntity _item;
            final int _tmpCommentId;
            // commentId and commentBackColor are read as ints with no null check, matching the int
            // values the insert binds for them.
            _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
            final int _tmpCommentBackColor;
            _tmpCommentBackColor = _cursor.getInt(_cursorIndexOfCommentBackColor);
            final String _tmpComment;
            // Each text column is checked with isNull first, so a NULL cell becomes null in the
            // entity.
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLessonNum;
            if (_cursor.isNull(_cursorIndexOfLessonNum)) {
              _tmpLessonNum = null;
            } else {
              _tmpLessonNum = _cursor.getString(_cursorIndexOfLessonNum);
            }
            final String _tmpLessonDay;
            if (_cursor.isNull(_cursorIndexOfLessonDay)) {
              _tmpLessonDay = null;
            } else {
              _tmpLessonDay = _cursor.getString(_cursorIndexOfLessonDay);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpCommentType;
            if (_cursor.isNull(_cursorIndexOfCommentType)) {
              _tmpCommentType = null;
            } else {
              _tmpCommentType = _cursor.getString(_cursorIndexOfCommentType);
            }
            final String _tmpQuarter;
            if (_cursor.isNull(_cursorIndexOfQuarter)) {
              _tmpQuarter = null;
            } else {
              _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final String _tmpLessonType;
            if (_cursor.isNull(_cursorIndexOfLessonType)) {
              _tmpLessonType = null;
            } else {
              _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
            }
            // Arguments follow the entity constructor's order, which also matches the column order
            // of the insert.
            _item = new LessonCommentEntity(_tmpCommentId,_tmpCommentBackColor,_tmpComment,_tmpTitle,_tmpLessonNum,_tmpLessonDay,_tmpLanguage,_tmpCommentType,_tmpQuarter,_tmpYear,_tmpLessonType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so every call closes its cursor and returns its pooled
          // query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCommentByLessonDay(final String language, final int lessonDay, final String lessonNumber, final Continuation<? super List<LessonCommentEntity>> continuation) {
    final String _sql = "SELECT * FROM lesson_comments WHERE language = ? AND lessonDay = ? AND lessonNum = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    // lessonDay is a primitive int, so it needs no null branch and is bound as a long.
    _statement.bindLong(_argIndex, lessonDay);
    _argIndex = 3;
    if (lessonNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonNumber);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonCommentEntity>>() {
      @Override
      public List<LessonCommentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row mapping below repeats the one in getCommentByLessonLanguage, so any change to
          // the entity's columns has to be made in both places.
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfCommentBackColor = CursorUtil.getColumnIndexOrThrow(_cursor, "commentBackColor");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLessonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNum");
          final int _cursorIndexOfLessonDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonDay");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonType");
          final List<LessonCommentEntity> _result = new ArrayList<LessonCommentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LessonCommentEntity _item;
            final int _tmpCommentId;
            _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
            final int _tmpCommentBackColor;
            _tmpCommentBackColor = _cursor.getInt(_cursorIndexOfCommentBackColor);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLessonNum;
            if (_cursor.isNull(_cursorIndexOfLessonNum)) {
              _tmpLessonNum = null;
            } else {
              _tmpLessonNum = _cursor.getString(_cursorIndexOfLessonNum);
            }
            final String _tmpLessonDay;
            if (_cursor.isNull(_cursorIndexOfLessonDay)) {
              _tmpLessonDay = null;
            } else {
              _tmpLessonDay = _cursor.getString(_cursorIndexOfLessonDay);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpCommentType;
            if (_cursor.isNull(_cursorIndexOfCommentType)) {
              _tmpCommentType = null;
            } else {
              _tmpCommentType = _cursor.getString(_cursorIndexOfCommentType);
            }
            final String _tmpQuarter;
            if (_cursor.isNull(_cursorIndexOfQuarter)) {
              _tmpQuarter = null;
            } else {
              _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final String _tmpLessonType;
            if (_cursor.isNull(_cursorIndexOfLessonType)) {
              _tmpLessonType = null;
            } else {
              _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
            }
            _item = new LessonCommentEntity(_tmpCommentId,_tmpCommentBackColor,_tmpComment,_tmpTitle,_tmpLessonNum,_tmpLessonDay,_tmpLanguage,_tmpCommentType,_tmpQuarter,_tmpYear,_tmpLessonType);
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

  @Override
  public Object updateComment(final int id, final String comment, final String title, final String type, final int bgColor, final String day, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts, and the statement is released in
        // finally whatever the outcome.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComment.acquire();
        if (comment == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, comment);
        }
        if (title == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, title);
        }
        if (type == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, type);
        }
        _stmt.bindLong(4, bgColor);
        if (day == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, day);
        }
        _stmt.bindLong(6, id);
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded, so callers cannot tell whether id matched a
          // row.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateComment.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCommentById(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCommentById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column maps to an int or a String, which needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
