/*
 * Implements MeditationDao with Room, storing each MeditationCollectionEntity as one row of the
 * meditation_list table. MeditationTypeConverter turns the entity's meditation list into a single
 * text column. Each of the three methods wraps its SQL in a Callable and hands it to
 * CoroutinesRoom.execute along with the caller's Continuation, so they behave as suspending calls.
 * The insertion adapter and the delete statement are built once in the constructor and reused by
 * later calls, all against the same RoomDatabase.
 */
package asd.esa.meditations.room;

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

import asd.esa.meditations.room.entity.MeditationCollectionEntity;
import asd.esa.meditations.room.entity.MeditationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MeditationDao_Impl implements MeditationDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; binds the columns in the order id, date, meditations.
   */
  private final EntityInsertionAdapter<MeditationCollectionEntity> __insertionAdapterOfMeditationCollectionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public MeditationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeditationCollectionEntity = new EntityInsertionAdapter<MeditationCollectionEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that conflicts on a key or unique column replaces the
        // old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `meditation_list` (`id`,`data`,`meditations`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          MeditationCollectionEntity value) {
        // Null ids and dates are bound as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The entity's date is written to the column named data, and the read path looks up that
        // same column name, so the two sides match.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        final String _tmp;
        // MeditationTypeConverter.stringToMeditations turns the meditation list into one String
        // before it is bound. A null result is stored as NULL.
        _tmp = MeditationTypeConverter.INSTANCE.stringToMeditations(value.getMeditations());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // A shared statement is compiled once and handed out by acquire. deleteAllData must release it
    // afterward so later calls can reuse it.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM meditation_list";
        return _query;
      }
    };
  }

  @Override
  public Object insertMeditations(final MeditationCollectionEntity collectionEntity,
      final Continuation<? super Unit> continuation) {
    // Passing true marks the block as transactional for CoroutinesRoom. The callable also opens
    // its own transaction, so the insert commits only if setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMeditationCollectionEntity.insert(collectionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
          // transaction back, and the exception reaches the caller.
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
        // The statement is acquired before the transaction begins and released in finally after it
        // ends. This returns it to the shared slot even when the delete throws.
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
  public Object getMeditationsById(final String id,
      final Continuation<? super MeditationCollectionEntity> continuation) {
    final String _sql = "SELECT * FROM meditation_list WHERE id = ?";
    // Takes a pooled query with one argument slot. The callable's finally block releases it after
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal lets CoroutinesRoom stop the query if the caller is cancelled.
    // Passing false means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MeditationCollectionEntity>() {
      @Override
      public MeditationCollectionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws instead of reading the wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfMeditations = CursorUtil.getColumnIndexOrThrow(_cursor, "meditations");
          final MeditationCollectionEntity _result;
          // Only the first matching row is read and any later rows are ignored. With no match, the
          // method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMeditations;
            if (_cursor.isNull(_cursorIndexOfMeditations)) {
              _tmpMeditations = null;
            } else {
              _tmpMeditations = _cursor.getString(_cursorIndexOfMeditations);
            }
            final List<MeditationEntity> _tmpMeditations_1;
            // meditationsToString turns the stored text back into a List, reversing the conversion
            // done on insert. A NULL column reaches the converter as null.
            _tmpMeditations_1 = MeditationTypeConverter.INSTANCE.meditationsToString(_tmpMeditations);
            _result = new MeditationCollectionEntity(_tmpId,_tmpDate,_tmpMeditations_1);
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

  /**
   * Lists no converter classes; MeditationTypeConverter is reached through its static INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
