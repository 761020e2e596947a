/*
 * Implements LessonDao on a RoomDatabase for the lessonData table, whose twelve columns map to
 * LessonData objects. Every read binds its arguments to a pooled RoomSQLiteQuery and takes the
 * first row of the cursor, or null when there is none. It copies each column into a new LessonData
 * through its setters, then closes the cursor and releases the query in finally. Writes share one
 * INSERT OR REPLACE adapter and one delete statement, each run inside a transaction that commits
 * only after setTransactionSuccessful. Methods taking a Continuation run through
 * CoroutinesRoom.execute and suspend, while the rest block the caller after checking that no
 * suspending transaction is active.
 */
package asd.esa.database.room.dao;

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

import asd.esa.database.room.entity.LessonData;
import asd.esa.database.room.util.DataTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LessonDao_Impl implements LessonDao {
  /**
   * Database on which every statement and transaction here runs; the adapter and delete statement
   * below are built against it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * One adapter serves saveLesson, insert and insertAllLocal, so all three write identical SQL
   * with identical bindings.
   */
  private final EntityInsertionAdapter<LessonData> __insertionAdapterOfLessonData;

  /**
   * Pooled delete statement shared by every deleteAllData call; each use acquires it and must
   * release it when finished.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public LessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonData = new EntityInsertionAdapter<LessonData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so objects carrying id 0 are inserted without an
        // explicit key while a nonzero id such as 12 is written as given; OR REPLACE replaces a
        // row that clashes on a unique or primary key instead of failing.
        return "INSERT OR REPLACE INTO `lessonData` (`id`,`idEs`,`lessonNumber`,`versionCode`,`quarter`,`title`,`color`,`lessonType`,`language`,`verse`,`weekDate`,`lessonDays`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonData value) {
        // id, idEs, lessonNumber and versionCode are bound as numbers with no null case, while
        // each of the seven text columns from quarter to weekDate falls back to bindNull when
        // missing.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdEs());
        stmt.bindLong(3, value.getLessonNumber());
        stmt.bindLong(4, value.getVersionCode());
        if (value.getQuarter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuarter());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
        if (value.getLessonType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLessonType());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getVerse() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVerse());
        }
        if (value.getWeekDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeekDate());
        }
        // lessonDays is turned into a single string by DataTypeConverter.stringToLessonDays and
        // read back by allLessonDayToString.
        final String _tmp = DataTypeConverter.stringToLessonDays(value.getLessonDays());
        stmt.bindString(12, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of lessonData.
        final String _query = "delete from lessonData";
        return _query;
      }
    };
  }

  @Override
  public Object getLessonByLessonAndLanguage(final int id, final String language, final Continuation<? super LessonData> continuation) {
    // The SQL takes language first and idEs second, the reverse of the method's parameters; the id
    // argument is compared with idEs, not with the id column.
    final String _sql = "SELECT * FROM lessonData where language = ? and idEs = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null language is bound as SQL NULL, and since = never matches NULL the query then returns
    // no row and the result is null.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    // id goes in as a long at placeholder 2, where the SQL compares it with idEs.
    _statement.bindLong(_argIndex, id);
    // The cancellation signal is handed to CoroutinesRoom.execute together with the Callable that
    // does the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction; the Callable runs on Room's query executor
    // and its return value resumes the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LessonData>() {
      @Override
      public LessonData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, and getColumnIndexOrThrow fails at once if
          // the result lacks one of the twelve expected columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdEs = CursorUtil.getColumnIndexOrThrow(_cursor, "idEs");
          final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonType");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
          final int _cursorIndexOfWeekDate = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDate");
          final int _cursorIndexOfLessonDays = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonDays");
          final LessonData _result;
          // No ORDER BY is given, so if several rows share the same language and idEs, SQLite
          // decides which comes first; a missing match gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read with getLong and idEs, lessonNumber and versionCode with getInt; none of
            // these is checked for NULL, unlike the text columns.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIdEs;
            _tmpIdEs = _cursor.getInt(_cursorIndexOfIdEs);
            final int _tmpLessonNumber;
            _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpQuarter;
            if (_cursor.isNull(_cursorIndexOfQuarter)) {
              _tmpQuarter = null;
            } else {
              _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpLessonType;
            if (_cursor.isNull(_cursorIndexOfLessonType)) {
              _tmpLessonType = null;
            } else {
              _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpVerse;
            if (_cursor.isNull(_cursorIndexOfVerse)) {
              _tmpVerse = null;
            } else {
              _tmpVerse = _cursor.getString(_cursorIndexOfVerse);
            }
            final String _tmpWeekDate;
            if (_cursor.isNull(_cursorIndexOfWeekDate)) {
              _tmpWeekDate = null;
            } else {
              _tmpWeekDate = _cursor.getString(_cursorIndexOfWeekDate);
            }
            // LessonData is built with its no-argument constructor and filled through setters in
            // the same order as the columns were read.
            _result = new LessonData();
            _result.setId(_tmpId);
            _result.setIdEs(_tmpIdEs);
            _result.setLessonNumber(_tmpLessonNumber);
            _result.setVersionCode(_tmpVersionCode);
            _result.setQuarter(_tmpQuarter);
            _result.setTitle(_tmpTitle);
            _result.setColor(_tmpColor);
            _result.setLessonType(_tmpLessonType);
            _result.setLanguage(_tmpLanguage);
            _result.setVerse(_tmpVerse);
            _result.setWeekDate(_tmpWeekDate);
            // The raw lessonDays string is passed to DataTypeConverter.allLessonDayToString, and
            // its result is set as the lesson days.
            _result.setLessonDays(DataTypeConverter.allLessonDayToString(_cursor.getString(_cursorIndexOfLessonDays)));
          } else {
            _result = null;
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
  public Object saveLesson(final LessonData lessonData, final Continuation<? super Unit> continuation) {
    // Suspending form of insert. The true flag tells CoroutinesRoom.execute that the Callable
    // manages its own transaction, and Unit is the result once the write has committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonData.insert(lessonData);
          // Without this call endTransaction would roll the insert back; it is skipped when the
          // adapter throws.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insert(final LessonData lessonData) {
    // Blocking write that checks for a suspending transaction first, then inserts inside its own
    // transaction; a failure in the adapter leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonData.insert(lessonData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllLocal(final LessonData lessonData) {
    // Same statement and steps as insert: the object goes through the shared adapter, so a row
    // clashing on a key is replaced.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonData.insert(lessonData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired inside the Callable, on the thread that runs the write,
        // and released in finally whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
        __db.beginTransaction();
        try {
          // Deletes all rows of lessonData inside the transaction; the returned row count is not
          // used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before the statement is released, so the statement is handed back
          // only after the transaction has ended.
          __db.endTransaction();
          __preparedStmtOfDeleteAllData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LessonData getAllStudiesByLanguage(final String language) {
    // Among rows with this language, descending id with limit 1 picks the one with the highest id:
    // for ids 4, 11 and 7 the row with id 11 is returned, or null when none match.
    final String _sql = "Select * from lessonData where language = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Throws before querying if called inside a transaction opened by a suspending call, since
    // this method blocks the caller.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdEs = CursorUtil.getColumnIndexOrThrow(_cursor, "idEs");
      final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
      final int _cursorIndexOfWeekDate = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDate");
      final int _cursorIndexOfLessonDays = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonDays");
      final LessonData _result;
      // moveToFirst is false on an empty cursor, which gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpIdEs;
        _tmpIdEs = _cursor.getInt(_cursorIndexOfIdEs);
        final int _tmpLessonNumber;
        _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpQuarter;
        if (_cursor.isNull(_cursorIndexOfQuarter)) {
          _tmpQuarter = null;
        } else {
          _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLessonType;
        if (_cursor.isNull(_cursorIndexOfLessonType)) {
          _tmpLessonType = null;
        } else {
          _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpVerse;
        if (_cursor.isNull(_cursorIndexOfVerse)) {
          _tmpVerse = null;
        } else {
          _tmpVerse = _cursor.getString(_cursorIndexOfVerse);
        }
        final String _tmpWeekDate;
        if (_cursor.isNull(_cursorIndexOfWeekDate)) {
          _tmpWeekDate = null;
        } else {
          _tmpWeekDate = _cursor.getString(_cursorIndexOfWeekDate);
        }
        _result = new LessonData();
        _result.setId(_tmpId);
        _result.setIdEs(_tmpIdEs);
        _result.setLessonNumber(_tmpLessonNumber);
        _result.setVersionCode(_tmpVersionCode);
        _result.setQuarter(_tmpQuarter);
        _result.setTitle(_tmpTitle);
        _result.setColor(_tmpColor);
        _result.setLessonType(_tmpLessonType);
        _result.setLanguage(_tmpLanguage);
        _result.setVerse(_tmpVerse);
        _result.setWeekDate(_tmpWeekDate);
        _result.setLessonDays(DataTypeConverter.allLessonDayToString(_cursor.getString(_cursorIndexOfLessonDays)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LessonData getAllStudiesByLanguage(final int id, final String language) {
    // This overload matches its id argument against lessonNumber, not the id column; for id 3 and
    // language en it returns, among rows with lessonNumber 3 and language en, the one with the
    // highest id.
    final String _sql = "select * from lessonData where lessonNumber = ? and language = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 takes the number and placeholder 2 the language, in the order the SQL text
    // lists them.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdEs = CursorUtil.getColumnIndexOrThrow(_cursor, "idEs");
      final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
      final int _cursorIndexOfWeekDate = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDate");
      final int _cursorIndexOfLessonDays = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonDays");
      final LessonData _result;
      // With limit 1 the cursor holds at most one row, and none yields null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpIdEs;
        _tmpIdEs = _cursor.getInt(_cursorIndexOfIdEs);
        final int _tmpLessonNumber;
        _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpQuarter;
        if (_cursor.isNull(_cursorIndexOfQuarter)) {
          _tmpQuarter = null;
        } else {
          _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLessonType;
        if (_cursor.isNull(_cursorIndexOfLessonType)) {
          _tmpLessonType = null;
        } else {
          _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpVerse;
        if (_cursor.isNull(_cursorIndexOfVerse)) {
          _tmpVerse = null;
        } else {
          _tmpVerse = _cursor.getString(_cursorIndexOfVerse);
        }
        final String _tmpWeekDate;
        if (_cursor.isNull(_cursorIndexOfWeekDate)) {
          _tmpWeekDate = null;
        } else {
          _tmpWeekDate = _cursor.getString(_cursorIndexOfWeekDate);
        }
        _result = new LessonData();
        _result.setId(_tmpId);
        _result.setIdEs(_tmpIdEs);
        _result.setLessonNumber(_tmpLessonNumber);
        _result.setVersionCode(_tmpVersionCode);
        _result.setQuarter(_tmpQuarter);
        _result.setTitle(_tmpTitle);
        _result.setColor(_tmpColor);
        _result.setLessonType(_tmpLessonType);
        _result.setLanguage(_tmpLanguage);
        _result.setVerse(_tmpVerse);
        _result.setWeekDate(_tmpWeekDate);
        _result.setLessonDays(DataTypeConverter.allLessonDayToString(_cursor.getString(_cursorIndexOfLessonDays)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getLessonByNumber(final String number, final Continuation<? super LessonData> continuation) {
    // number is bound as text and compared with lessonNumber; among matches the row with the
    // highest id is returned, or null when none match or number is null.
    final String _sql = "select * from lessonData where lessonNumber = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LessonData>() {
      @Override
      public LessonData call() throws Exception {
        // The cursor is opened, read and closed entirely inside the Callable, so it never leaves
        // the executor that runs the read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdEs = CursorUtil.getColumnIndexOrThrow(_cursor, "idEs");
          final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonType");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
          final int _cursorIndexOfWeekDate = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDate");
          final int _cursorIndexOfLessonDays = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonDays");
          final LessonData _result;
          // Same single-row mapping as the other lookups: the first row, or null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIdEs;
            _tmpIdEs = _cursor.getInt(_cursorIndexOfIdEs);
            final int _tmpLessonNumber;
            _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpQuarter;
            if (_cursor.isNull(_cursorIndexOfQuarter)) {
              _tmpQuarter = null;
            } else {
              _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpLessonType;
            if (_cursor.isNull(_cursorIndexOfLessonType)) {
              _tmpLessonType = null;
            } else {
              _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpVerse;
            if (_cursor.isNull(_cursorIndexOfVerse)) {
              _tmpVerse = null;
            } else {
              _tmpVerse = _cursor.getString(_cursorIndexOfVerse);
            }
            final String _tmpWeekDate;
            if (_cursor.isNull(_cursorIndexOfWeekDate)) {
              _tmpWeekDate = null;
            } else {
              _tmpWeekDate = _cursor.getString(_cursorIndexOfWeekDate);
            }
            _result = new LessonData();
            _result.setId(_tmpId);
            _result.setIdEs(_tmpIdEs);
            _result.setLessonNumber(_tmpLessonNumber);
            _result.setVersionCode(_tmpVersionCode);
            _result.setQuarter(_tmpQuarter);
            _result.setTitle(_tmpTitle);
            _result.setColor(_tmpColor);
            _result.setLessonType(_tmpLessonType);
            _result.setLanguage(_tmpLanguage);
            _result.setVerse(_tmpVerse);
            _result.setWeekDate(_tmpWeekDate);
            _result.setLessonDays(DataTypeConverter.allLessonDayToString(_cursor.getString(_cursorIndexOfLessonDays)));
          } else {
            _result = null;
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
  public LessonData getAllStudies() {
    // No filter, so ordering by lessonNumber descending with limit 1 returns the row with the
    // largest lessonNumber across all languages, for example 13 over 12; if several rows share
    // that number, SQLite decides which one is returned.
    final String _sql = "select * from lessonData order by lessonNumber desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so it refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdEs = CursorUtil.getColumnIndexOrThrow(_cursor, "idEs");
      final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
      final int _cursorIndexOfWeekDate = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDate");
      final int _cursorIndexOfLessonDays = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonDays");
      final LessonData _result;
      // An empty table yields null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpIdEs;
        _tmpIdEs = _cursor.getInt(_cursorIndexOfIdEs);
        final int _tmpLessonNumber;
        _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpQuarter;
        if (_cursor.isNull(_cursorIndexOfQuarter)) {
          _tmpQuarter = null;
        } else {
          _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLessonType;
        if (_cursor.isNull(_cursorIndexOfLessonType)) {
          _tmpLessonType = null;
        } else {
          _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpVerse;
        if (_cursor.isNull(_cursorIndexOfVerse)) {
          _tmpVerse = null;
        } else {
          _tmpVerse = _cursor.getString(_cursorIndexOfVerse);
        }
        final String _tmpWeekDate;
        if (_cursor.isNull(_cursorIndexOfWeekDate)) {
          _tmpWeekDate = null;
        } else {
          _tmpWeekDate = _cursor.getString(_cursorIndexOfWeekDate);
        }
        _result = new LessonData();
        _result.setId(_tmpId);
        _result.setIdEs(_tmpIdEs);
        _result.setLessonNumber(_tmpLessonNumber);
        _result.setVersionCode(_tmpVersionCode);
        _result.setQuarter(_tmpQuarter);
        _result.setTitle(_tmpTitle);
        _result.setColor(_tmpColor);
        _result.setLessonType(_tmpLessonType);
        _result.setLanguage(_tmpLanguage);
        _result.setVerse(_tmpVerse);
        _result.setWeekDate(_tmpWeekDate);
        _result.setLessonDays(DataTypeConverter.allLessonDayToString(_cursor.getString(_cursorIndexOfLessonDays)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO declares no required converter classes and calls
   * DataTypeConverter only through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
