/*
 * Room's implementation of ConfigDao over devotionalconfigtable. Two suspending reads turn every
 * matching row into a DevotionalConfigEntity, one write inserts an entity and skips it on
 * conflict, and one write deletes every row. Each method wraps its SQL in a Callable and hands it,
 * with the caller's continuation, to CoroutinesRoom.execute: reads run outside a transaction and
 * can be cancelled, writes run inside one. The insert adapter and the delete statement are built
 * once in the constructor and reused; each read acquires its own pooled query and releases it when
 * the cursor closes. Bind positions follow the INSERT column list, and reads look up columns by
 * name.
 */
package asd.esa.config.room;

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

public final class ConfigDao_Impl implements ConfigDao {
  /**
   * The database that every statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused; bind() fills its thirteen placeholders for each entity inserted.
   */
  private final EntityInsertionAdapter<DevotionalConfigEntity> __insertionAdapterOfDevotionalConfigEntity;

  /**
   * One compiled DELETE, borrowed with acquire() and handed back with release() on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDevotional;

  /**
   * Only builds the statement holders; no SQL runs until a DAO method is called.
   */
  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevotionalConfigEntity = new EntityInsertionAdapter<DevotionalConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips, with no error, a row that would break a key or unique constraint, and
        // leaves the stored row unchanged. nullif binds an id of 0 as NULL; any other id, such as
        // 7, is written as given.
        return "INSERT OR IGNORE INTO `devotionalconfigtable` (`id`,`meditationid`,`menuid`,`title`,`language`,`isweblink`,`url`,`img`,`description`,`creator`,`feature`,`visible`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevotionalConfigEntity value) {
        // Positions 1 to 13 follow the column list above: id is 1, meditationid is 2, and so on
        // through year at 13.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMeditationId());
        stmt.bindLong(3, value.getMenuId());
        // Null strings need bindNull, since Android's SQLite rejects a null passed to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguage());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0; feature and visible
        // below do the same.
        final int _tmpisWebLink = value.isWebLink() ? 1 : 0;
        stmt.bindLong(6, _tmpisWebLink);
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getImg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImg());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreator());
        }
        final int _tmpfeature = value.getFeature() ? 1 : 0;
        stmt.bindLong(11, _tmpfeature);
        final int _tmpvisible = value.getVisible() ? 1 : 0;
        stmt.bindLong(12, _tmpvisible);
        // year is bound as text, not as a number.
        if (value.getYear() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getYear());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDevotional = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is deleted, whatever its language.
        final String _query = "DELETE FROM devotionalconfigtable";
        return _query;
      }
    };
  }

  /**
   * Returns every row in the table, in whatever order SQLite yields them, since the query has no
   * ORDER BY; an empty table gives an empty list, not null.
   */
  @Override
  public Object getDevotional(final Continuation<? super List<DevotionalConfigEntity>> continuation) {
    final String _sql = "SELECT * FROM devotionalconfigtable";
    // Zero bind arguments; the query object comes from Room's pool and goes back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DevotionalConfigEntity>>() {
      @Override
      public List<DevotionalConfigEntity> call() throws Exception {
        // The cursor is not copied into memory, so it stays tied to the database until it is
        // closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name, so the SELECT * column order does not matter; a missing
          // column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMeditationId = CursorUtil.getColumnIndexOrThrow(_cursor, "meditationid");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isweblink");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          // Sized to the row count so the list does not grow while it fills.
          final List<DevotionalConfigEntity> _result = new ArrayList<DevotionalConfigEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DevotionalConfigEntity _item;
            final long _tmpId;
            // id is read as a long, and meditationid and menuid as ints, matching the entity
            // constructor's types.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpMeditationId;
            _tmpMeditationId = _cursor.getInt(_cursorIndexOfMeditationId);
            final int _tmpMenuId;
            _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
            final String _tmpTitle;
            // SQL NULL is checked first and kept as null; only non-null cells are read as strings.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpIsWebLink;
            final int _tmp_isWebLink;
            _tmp_isWebLink = _cursor.getInt(_cursorIndexOfIsWebLink);
            // Any nonzero value reads as true: a stored 1 gives true and 0 gives false.
            _tmpIsWebLink = _tmp_isWebLink != 0;
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final boolean _tmpFeature;
            final int _tmp_feature;
            _tmp_feature = _cursor.getInt(_cursorIndexOfFeature);
            _tmpFeature = _tmp_feature != 0;
            final boolean _tmpVisible;
            final int _tmp_visible;
            _tmp_visible = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_visible != 0;
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            // Arguments follow the entity constructor's order, which is the same order as the
            // INSERT columns.
            _item = new DevotionalConfigEntity(_tmpId,_tmpMeditationId,_tmpMenuId,_tmpTitle,_tmpLanguage,_tmpIsWebLink,_tmpUrl,_tmpImg,_tmpDescription,_tmpCreator,_tmpFeature,_tmpVisible,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws, so the cursor is closed and the query is returned to the
          // pool on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * LIKE with no wildcards added matches the whole value, and SQLite ignores ASCII case: language
   * es matches rows stored as es or ES, but not es-MX. A % or _ inside the argument still acts as
   * a wildcard.
   */
  @Override
  public Object getDevotionalByLanguage(final String language, final Continuation<? super List<DevotionalConfigEntity>> continuation) {
    final String _sql = "SELECT * FROM devotionalconfigtable WHERE language LIKE ?";
    // One bind argument, the language at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      // A null language binds NULL, and LIKE NULL is never true, so the list comes back empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DevotionalConfigEntity>>() {
      @Override
      public List<DevotionalConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMeditationId = CursorUtil.getColumnIndexOrThrow(_cursor, "meditationid");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isweblink");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          // From here on, each row is mapped exactly as in getDevotional.
          final List<DevotionalConfigEntity> _result = new ArrayList<DevotionalConfigEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DevotionalConfigEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpMeditationId;
            _tmpMeditationId = _cursor.getInt(_cursorIndexOfMeditationId);
            final int _tmpMenuId;
            _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpIsWebLink;
            final int _tmp_isWebLink;
            _tmp_isWebLink = _cursor.getInt(_cursorIndexOfIsWebLink);
            _tmpIsWebLink = _tmp_isWebLink != 0;
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final boolean _tmpFeature;
            final int _tmp_feature;
            _tmp_feature = _cursor.getInt(_cursorIndexOfFeature);
            _tmpFeature = _tmp_feature != 0;
            final boolean _tmpVisible;
            final int _tmp_visible;
            _tmp_visible = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_visible != 0;
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            _item = new DevotionalConfigEntity(_tmpId,_tmpMeditationId,_tmpMenuId,_tmpTitle,_tmpLanguage,_tmpIsWebLink,_tmpUrl,_tmpImg,_tmpDescription,_tmpCreator,_tmpFeature,_tmpVisible,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor, as in getDevotional.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Inserts one entity inside a transaction; a row skipped by OR IGNORE still returns normally, so
   * the caller cannot tell that it was dropped.
   */
  @Override
  public Object insertDevotional(final DevotionalConfigEntity songCollection, final Continuation<? super Unit> continuation) {
    // true: Room treats this as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDevotionalConfigEntity.insert(songCollection);
          // Marks the transaction for commit; if insert throws first, endTransaction rolls it
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally so that the transaction ends on every path, committing only when it was
          // marked successful.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the table in one transaction; deleting from an empty table is not an error.
   */
  @Override
  public Object deleteAllDevotional(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrowed before the transaction starts and returned only after it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevotional.acquire();
        __db.beginTransaction();
        try {
          // The call returns the count of deleted rows, which is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDevotional.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empty: every column maps to a basic type handled inline, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
