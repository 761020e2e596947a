/*
 * Implements EllenLessonDao on a RoomDatabase. It reads and writes rows of the EllenDataQuarter
 * table and also reads the EllenQuarter and EllenDataQuarterList tables. Every read binds its
 * arguments to a pooled RoomSQLiteQuery and runs it for a Cursor. It then copies each column into
 * a new entity through its setters, and closes the cursor and releases the query in a finally
 * block. Writes go through one shared insertion adapter or one shared delete statement, each
 * wrapped in a begin, mark-successful, end transaction sequence. Methods taking a Continuation run
 * through CoroutinesRoom.execute and suspend, while the rest block the caller after checking that
 * no suspending transaction is active.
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

import asd.esa.database.room.entity.EllenLesson;
import asd.esa.database.room.entity.EllenLessonData;
import asd.esa.database.room.entity.EllenLessonDataList;
import asd.esa.database.room.util.DataTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EllenLessonDao_Impl implements EllenLessonDao {
  /**
   * Database that every query, statement and transaction in this class runs against; the adapter
   * and delete statement below are built against it as well.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertEgw, so both write rows with the same SQL and the same column
   * binding.
   */
  private final EntityInsertionAdapter<EllenLessonData> __insertionAdapterOfEllenLessonData;

  /**
   * Reused across deleteAllData calls; each call must acquire it and hand it back with release
   * once done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  /**
   * Builds the insertion adapter and the delete statement once per DAO so that every later call
   * reuses them.
   */
  public EllenLessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEllenLessonData = new EntityInsertionAdapter<EllenLessonData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is written without an
        // explicit key while one with id 7 is written as 7; OR REPLACE makes a row that clashes on
        // a unique or primary key be replaced by the new one instead of failing.
        return "INSERT OR REPLACE INTO `EllenDataQuarter` (`id`,`lessonNumber`,`quarter`,`versionCode`,`finalDate`,`studies`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EllenLessonData value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first so that a missing value is stored as SQL NULL
        // through bindNull.
        if (value.getLessonNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonNumber());
        }
        if (value.getQuarter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuarter());
        }
        stmt.bindLong(4, value.getVersionCode());
        if (value.getFinalDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFinalDate());
        }
        // The studies list is flattened to one string by DataTypeConverter.listToString, and the
        // read methods turn it back into a list with stringToList.
        final String _tmp = DataTypeConverter.listToString(value.getStudies());
        stmt.bindString(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EllenDataQuarter";
        return _query;
      }
    };
  }

  @Override
  public Object getEllenDataWithId(final String number, final Continuation<? super EllenLessonData> continuation) {
    // Rows are matched on lessonNumber and ordered by ascending id, so when several rows share a
    // lessonNumber only the one with the lowest id is returned.
    final String _sql = "select * from EllenDataQuarter where lessonNumber = ? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number is bound as SQL NULL; since NULL never equals anything under the = operator,
    // the query then finds no row and the result is null.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction; CoroutinesRoom.execute runs the Callable
    // on Room's query executor and resumes the caller with its return value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EllenLessonData>() {
      @Override
      public EllenLessonData call() throws Exception {
        // The query runs and its row is mapped inside the same call, so the cursor is closed
        // before the result is handed back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before reading, and getColumnIndexOrThrow
          // fails at once if the result lacks a column this mapping expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfFinalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finalDate");
          final int _cursorIndexOfStudies = CursorUtil.getColumnIndexOrThrow(_cursor, "studies");
          final EllenLessonData _result;
          // Only the first row is read; an empty cursor yields null, so callers must handle a
          // missing lesson.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id and versionCode go straight into primitive ints with no isNull check, unlike the
            // string columns below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLessonNumber;
            if (_cursor.isNull(_cursorIndexOfLessonNumber)) {
              _tmpLessonNumber = null;
            } else {
              _tmpLessonNumber = _cursor.getString(_cursorIndexOfLessonNumber);
            }
            final String _tmpQuarter;
            if (_cursor.isNull(_cursorIndexOfQuarter)) {
              _tmpQuarter = null;
            } else {
              _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
            }
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpFinalDate;
            if (_cursor.isNull(_cursorIndexOfFinalDate)) {
              _tmpFinalDate = null;
            } else {
              _tmpFinalDate = _cursor.getString(_cursorIndexOfFinalDate);
            }
            _result = new EllenLessonData();
            _result.setId(_tmpId);
            _result.setLessonNumber(_tmpLessonNumber);
            _result.setQuarter(_tmpQuarter);
            _result.setVersionCode(_tmpVersionCode);
            _result.setFinalDate(_tmpFinalDate);
            // The stored studies string is decoded with DataTypeConverter.stringToList and copied
            // into a new ArrayList before it is set on the entity.
            _result.setStudies(new ArrayList<EllenLesson>(DataTypeConverter.stringToList(_cursor.getString(_cursorIndexOfStudies))));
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
  public EllenLesson getEllenQuarterWithId(final String id) {
    // Reads EllenQuarter rather than EllenDataQuarter. The id argument is matched against
    // quarterCode, and ordering by idDay makes the first row the one with the smallest idDay.
    final String _sql = "select * from EllenQuarter where quarterCode = ? order by idDay";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This method blocks the caller, so Room first checks that it is not inside a transaction
    // opened by a suspending call and throws if it is.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "idLesson");
      final int _cursorIndexOfQuarterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterCode");
      final int _cursorIndexOfIdDay = CursorUtil.getColumnIndexOrThrow(_cursor, "idDay");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTitle");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final EllenLesson _result;
      // As in getEllenDataWithId, an empty result gives null and any further matching rows are
      // ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIdLesson;
        if (_cursor.isNull(_cursorIndexOfIdLesson)) {
          _tmpIdLesson = null;
        } else {
          _tmpIdLesson = _cursor.getString(_cursorIndexOfIdLesson);
        }
        final String _tmpQuarterCode;
        if (_cursor.isNull(_cursorIndexOfQuarterCode)) {
          _tmpQuarterCode = null;
        } else {
          _tmpQuarterCode = _cursor.getString(_cursorIndexOfQuarterCode);
        }
        final int _tmpIdDay;
        _tmpIdDay = _cursor.getInt(_cursorIndexOfIdDay);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        final String _tmpDayTitle;
        if (_cursor.isNull(_cursorIndexOfDayTitle)) {
          _tmpDayTitle = null;
        } else {
          _tmpDayTitle = _cursor.getString(_cursorIndexOfDayTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        // EllenLesson has no list column, so each field is copied one to one from a single column.
        _result = new EllenLesson();
        _result.setId(_tmpId);
        _result.setIdLesson(_tmpIdLesson);
        _result.setQuarterCode(_tmpQuarterCode);
        _result.setIdDay(_tmpIdDay);
        _result.setDay(_tmpDay);
        _result.setDayTitle(_tmpDayTitle);
        _result.setContent(_tmpContent);
        _result.setDate(_tmpDate);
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
  public Object getEllenDataQuarter(final Continuation<? super List<EllenLessonData>> continuation) {
    // No WHERE or ORDER BY, so all rows come back in whatever order SQLite returns them.
    final String _sql = "select * from EllenDataQuarter";
    // Zero arguments are declared, so the pooled query runs with nothing bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EllenLessonData>>() {
      @Override
      public List<EllenLessonData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfFinalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finalDate");
          final int _cursorIndexOfStudies = CursorUtil.getColumnIndexOrThrow(_cursor, "studies");
          // The list is sized from the cursor's row count; with no rows the loop never runs and an
          // empty list, not null, is returned.
          final List<EllenLessonData> _result = new ArrayList<EllenLessonData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EllenLessonData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLessonNumber;
            if (_cursor.isNull(_cursorIndexOfLessonNumber)) {
              _tmpLessonNumber = null;
            } else {
              _tmpLessonNumber = _cursor.getString(_cursorIndexOfLessonNumber);
            }
            final String _tmpQuarter;
            if (_cursor.isNull(_cursorIndexOfQuarter)) {
              _tmpQuarter = null;
            } else {
              _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
            }
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpFinalDate;
            if (_cursor.isNull(_cursorIndexOfFinalDate)) {
              _tmpFinalDate = null;
            } else {
              _tmpFinalDate = _cursor.getString(_cursorIndexOfFinalDate);
            }
            _item = new EllenLessonData();
            _item.setId(_tmpId);
            _item.setLessonNumber(_tmpLessonNumber);
            _item.setQuarter(_tmpQuarter);
            _item.setVersionCode(_tmpVersionCode);
            _item.setFinalDate(_tmpFinalDate);
            // Studies are decoded per row with stringToList, so each item gets its own new list.
            _item.setStudies(new ArrayList<EllenLesson>(DataTypeConverter.stringToList(_cursor.getString(_cursorIndexOfStudies))));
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
  public EllenLessonDataList getAllQuarter() {
    // Only the id column of the first row is read; any other columns returned by select * are left
    // out of the result.
    final String _sql = "select * from EllenDataQuarterList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final EllenLessonDataList _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new EllenLessonDataList();
        _result.setId(_tmpId);
      } else {
        // An empty table yields null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EllenLesson> getEllenQuarter() {
    // Full scan of EllenQuarter, mapped row by row into EllenLesson objects; the result is an
    // empty list when the table is empty.
    final String _sql = "select * from EllenQuarter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "idLesson");
      final int _cursorIndexOfQuarterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterCode");
      final int _cursorIndexOfIdDay = CursorUtil.getColumnIndexOrThrow(_cursor, "idDay");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTitle");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<EllenLesson> _result = new ArrayList<EllenLesson>(_cursor.getCount());
      // Each pass maps one row into a new EllenLesson, so the list order follows the cursor order.
      while (_cursor.moveToNext()) {
        final EllenLesson _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIdLesson;
        if (_cursor.isNull(_cursorIndexOfIdLesson)) {
          _tmpIdLesson = null;
        } else {
          _tmpIdLesson = _cursor.getString(_cursorIndexOfIdLesson);
        }
        final String _tmpQuarterCode;
        if (_cursor.isNull(_cursorIndexOfQuarterCode)) {
          _tmpQuarterCode = null;
        } else {
          _tmpQuarterCode = _cursor.getString(_cursorIndexOfQuarterCode);
        }
        final int _tmpIdDay;
        _tmpIdDay = _cursor.getInt(_cursorIndexOfIdDay);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        final String _tmpDayTitle;
        if (_cursor.isNull(_cursorIndexOfDayTitle)) {
          _tmpDayTitle = null;
        } else {
          _tmpDayTitle = _cursor.getString(_cursorIndexOfDayTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item = new EllenLesson();
        _item.setId(_tmpId);
        _item.setIdLesson(_tmpIdLesson);
        _item.setQuarterCode(_tmpQuarterCode);
        _item.setIdDay(_tmpIdDay);
        _item.setDay(_tmpDay);
        _item.setDayTitle(_tmpDayTitle);
        _item.setContent(_tmpContent);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EllenLessonData> getEllenDataQuarterDesc() {
    // Descending id puts the highest id first, so ids 3, 9 and 5 come back as 9, 5, 3; distinct
    // drops rows that are equal in every column.
    final String _sql = "select distinct * from EllenDataQuarter order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
      final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfFinalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finalDate");
      final int _cursorIndexOfStudies = CursorUtil.getColumnIndexOrThrow(_cursor, "studies");
      final List<EllenLessonData> _result = new ArrayList<EllenLessonData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EllenLessonData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLessonNumber;
        if (_cursor.isNull(_cursorIndexOfLessonNumber)) {
          _tmpLessonNumber = null;
        } else {
          _tmpLessonNumber = _cursor.getString(_cursorIndexOfLessonNumber);
        }
        final String _tmpQuarter;
        if (_cursor.isNull(_cursorIndexOfQuarter)) {
          _tmpQuarter = null;
        } else {
          _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpFinalDate;
        if (_cursor.isNull(_cursorIndexOfFinalDate)) {
          _tmpFinalDate = null;
        } else {
          _tmpFinalDate = _cursor.getString(_cursorIndexOfFinalDate);
        }
        _item = new EllenLessonData();
        _item.setId(_tmpId);
        _item.setLessonNumber(_tmpLessonNumber);
        _item.setQuarter(_tmpQuarter);
        _item.setVersionCode(_tmpVersionCode);
        _item.setFinalDate(_tmpFinalDate);
        _item.setStudies(new ArrayList<EllenLesson>(DataTypeConverter.stringToList(_cursor.getString(_cursorIndexOfStudies))));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final EllenLessonData ellenEntity) {
    // The check runs before beginTransaction, so a call from inside a suspending transaction fails
    // before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEllenLessonData.insert(ellenEntity);
      // Marking success before endTransaction is what commits; if the adapter throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so later
    // calls can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of EllenDataQuarter; the affected-row count it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public Object insertEgw(final EllenLessonData ellenEntity, final Continuation<? super Unit> continuation) {
    // Suspending counterpart of insert. The true flag tells CoroutinesRoom.execute that the
    // Callable opens its own transaction, which it does with the same begin, mark-successful, end
    // sequence; Unit is the coroutine's result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEllenLessonData.insert(ellenEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: no converter classes are declared as required, and DataTypeConverter is
   * called here only through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
