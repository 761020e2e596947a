/*
 * Implements PrayDao against the `Pray` table, running every operation as a suspending call
 * through CoroutinesRoom.execute. The constructor prepares three reusable pieces bound to the
 * given database: an insert adapter filling all nine columns, an UPDATE of `counter` by id, and a
 * DELETE of every row. Write operations run inside a transaction and return shared statements in
 * finally. Read operations bind one argument, map rows to Pray by column name, and close the
 * cursor and release the query on exit. getPrayList returns every row for one language code, and
 * getPrayById returns the first match or null.
 */
package asd.esa.pray;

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

import asd.esa.pray.model.Pray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PrayDao_Impl implements PrayDao {
  /**
   * Database that every statement, query and transaction in this DAO goes through.
   */
  private final RoomDatabase __db;

  /**
   * The insert uses INSERT OR REPLACE, so a row whose key already exists is replaced instead of
   * causing a constraint failure.
   */
  private final EntityInsertionAdapter<Pray> __insertionAdapterOfPray;

  /**
   * A reusable compiled UPDATE. Each acquire must be paired with release so the statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePray;

  /**
   * A reusable compiled DELETE for the whole table, acquired and released the same way as the
   * update statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public PrayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPray = new EntityInsertionAdapter<Pray>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 9 follow this column list, which bind relies on.
        // `languageCode` is filled from getLanguage and `counter` from getPrayedForIt.
        return "INSERT OR REPLACE INTO `Pray` (`id`,`name`,`motive`,`languageCode`,`date`,`counter`,`type`,`firebaseKey`,`isValid`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pray value) {
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL, because bindString rejects a null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMotive() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMotive());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        // The prayed-for count goes into `counter` as an integer. This is the same column
        // updatePray overwrites.
        stmt.bindLong(6, value.getPrayedForIt());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getFirebaseKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirebaseKey());
        }
        // isValid is bound with bindLong, so it is stored as a number, not text.
        stmt.bindLong(9, value.isValid());
      }
    };
    this.__preparedStmtOfUpdatePray = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new counter and placeholder 2 is the row id, matching the bind
        // order in updatePray.
        final String _query = "Update Pray set counter = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM Pray";
        return _query;
      }
    };
  }

  @Override
  public Object getPrayList(final String language, final Continuation<? super List<Pray>> continuation) {
    // Rows are sorted by the `date` column descending. As a TEXT column it compares as strings,
    // not as calendar dates.
    final String _sql = "SELECT * FROM Pray WHERE languageCode =? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language binds NULL, and `languageCode = NULL` never matches in SQL, so a null
    // argument yields an empty list.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // This signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pray>>() {
      @Override
      public List<Pray> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, and the lookup throws if
          // a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMotive = CursorUtil.getColumnIndexOrThrow(_cursor, "motive");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPrayedForIt = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFirebaseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseKey");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          // The list is sized to the row count up front, so an empty result gives an empty list
          // rather than null.
          final List<Pray> _result = new ArrayList<Pray>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Pray _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // A NULL column becomes a null field. The int columns are read without this check.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMotive;
            if (_cursor.isNull(_cursorIndexOfMotive)) {
              _tmpMotive = null;
            } else {
              _tmpMotive = _cursor.getString(_cursorIndexOfMotive);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpPrayedForIt;
            _tmpPrayedForIt = _cursor.getInt(_cursorIndexOfPrayedForIt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpFirebaseKey;
            if (_cursor.isNull(_cursorIndexOfFirebaseKey)) {
              _tmpFirebaseKey = null;
            } else {
              _tmpFirebaseKey = _cursor.getString(_cursorIndexOfFirebaseKey);
            }
            final int _tmpIsValid;
            _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
            // Constructor argument order must match Pray's parameters. The `counter` value becomes
            // the prayed-for count.
            _item = new Pray(_tmpId,_tmpName,_tmpMotive,_tmpLanguage,_tmpDate,_tmpPrayedForIt,_tmpType,_tmpFirebaseKey,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws: the cursor is closed and the query object returned to
          // its pool, so _statement must not be used afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPray(final Pray pray, final Continuation<? super Unit> continuation) {
    // true routes the call through Room's transaction handling. The explicit begin and end below
    // make the insert atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPray.insert(pray);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePray(final int prayId, final int counter, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction opens. For example, updatePray(7,
        // 3) sets counter to 3 on the row with id 7. If no row has that id, nothing changes and no
        // error is raised.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePray.acquire();
        _stmt.bindLong(1, counter);
        _stmt.bindLong(2, prayId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, so the statement is free for the next caller
          // even when the update fails.
          __preparedStmtOfUpdatePray.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPrays(final List<Pray> prayList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction: one failing row rolls back every row in the
          // list, and an empty list commits with no change.
          __insertionAdapterOfPray.insert(prayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPrayById(final String id, final Continuation<? super Pray> continuation) {
    // SQLite matches table names without regard to case, so `pray` is the same table as `Pray`.
    // The id is bound as a string.
    final String _sql = "SELECT * FROM pray WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Pray>() {
      @Override
      public Pray call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMotive = CursorUtil.getColumnIndexOrThrow(_cursor, "motive");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPrayedForIt = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFirebaseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseKey");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final Pray _result;
          // Only the first matching row is mapped. When no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMotive;
            if (_cursor.isNull(_cursorIndexOfMotive)) {
              _tmpMotive = null;
            } else {
              _tmpMotive = _cursor.getString(_cursorIndexOfMotive);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpPrayedForIt;
            _tmpPrayedForIt = _cursor.getInt(_cursorIndexOfPrayedForIt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpFirebaseKey;
            if (_cursor.isNull(_cursorIndexOfFirebaseKey)) {
              _tmpFirebaseKey = null;
            } else {
              _tmpFirebaseKey = _cursor.getString(_cursorIndexOfFirebaseKey);
            }
            final int _tmpIsValid;
            _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
            _result = new Pray(_tmpId,_tmpName,_tmpMotive,_tmpLanguage,_tmpDate,_tmpPrayedForIt,_tmpType,_tmpFirebaseKey,_tmpIsValid);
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
  public Object deleteAllData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in finally after endTransaction, like the
        // update statement.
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

  /**
   * Pray needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
