/*
 * Stores and reads rows of the WcfMenuConfig table through Room, with each operation exposed as a
 * suspend function that delivers its result through a Continuation. The constructor prepares one
 * insert adapter and two shared delete statements. insertMenu, deleteMenuById and deleteAllData
 * run these inside a transaction, while getMenuByLanguage runs a read query and builds at most one
 * MenuConfigEntity from the first row. Every list column is turned into text by
 * MenuConfigConverter when written and back into a list when read; id and language are stored
 * directly.
 */
package asd.esa.menu.room;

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

import asd.esa.menu.room.model.MenuConfigEntity;
import asd.esa.menu.room.model.MenuConfigItemEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the database and the statement objects for its whole life; the shared statements are
 * reused between calls through acquire and release.
 */
public final class MenuConfigDao_Impl implements MenuConfigDao {
  private final RoomDatabase __db;

  /**
   * Writes one entity per insert call, using the INSERT OR REPLACE query below.
   */
  private final EntityInsertionAdapter<MenuConfigEntity> __insertionAdapterOfMenuConfigEntity;

  /**
   * Reusable statement that deletes the row with a given id; callers share it through acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMenuById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public MenuConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds entity getters to the thirteen placeholders in column order, so a new column needs a
    // matching entry in the query text and in bind at the same position.
    this.__insertionAdapterOfMenuConfigEntity = new EntityInsertionAdapter<MenuConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness conflict replace the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `WcfMenuConfig` (`id`,`apps`,`audios`,`devotionals`,`features`,`kids`,`language`,`ministries`,`others`,`sketches`,`tools`,`videos`,`youths`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuConfigEntity value) {
        // Placeholders count from 1, so id takes index 1 and apps index 2; youths, the thirteenth
        // column, is bound at 13.
        stmt.bindLong(1, value.getId());
        // Each list is turned into text first; a null result from the converter is written as SQL
        // NULL rather than passed to bindString.
        final String _tmpApps = MenuConfigConverter.menuItemListToString(value.getApps());
        if (_tmpApps == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpApps);
        }
        final String _tmpAudios = MenuConfigConverter.menuItemListToString(value.getAudios());
        if (_tmpAudios == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpAudios);
        }
        final String _tmpDevotionals = MenuConfigConverter.menuItemListToString(value.getDevotionals());
        if (_tmpDevotionals == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpDevotionals);
        }
        final String _tmpFeatures = MenuConfigConverter.menuItemListToString(value.getFeatures());
        if (_tmpFeatures == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpFeatures);
        }
        final String _tmpKids = MenuConfigConverter.menuItemListToString(value.getKids());
        if (_tmpKids == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpKids);
        }
        // language is plain text, so it skips the converter but still needs the null check.
        if (value.getLanguage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguage());
        }
        final String _tmpMinistries = MenuConfigConverter.menuItemListToString(value.getMinistries());
        if (_tmpMinistries == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpMinistries);
        }
        final String _tmpOthers = MenuConfigConverter.menuItemListToString(value.getOthers());
        if (_tmpOthers == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpOthers);
        }
        final String _tmpSketches = MenuConfigConverter.menuItemListToString(value.getSketches());
        if (_tmpSketches == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpSketches);
        }
        final String _tmpTools = MenuConfigConverter.menuItemListToString(value.getTools());
        if (_tmpTools == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpTools);
        }
        final String _tmpVideos = MenuConfigConverter.menuItemListToString(value.getVideos());
        if (_tmpVideos == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpVideos);
        }
        final String _tmpYouths = MenuConfigConverter.menuItemListToString(value.getYouths());
        if (_tmpYouths == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpYouths);
        }
      }
    };
    // The statement text is compiled once and reused; acquire hands it out, and release must
    // follow so that later calls can reuse it.
    this.__preparedStmtOfDeleteMenuById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WcfMenuConfig WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes every row in the table.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WcfMenuConfig";
        return _query;
      }
    };
  }

  /**
   * This is a suspend function seen from Java: the returned Object is either the result or the
   * coroutine suspension marker, and the real result arrives through the continuation.
   */
  @Override
  public Object insertMenu(final MenuConfigEntity collectionEntity, final Continuation<? super Unit> continuation) {
    // The true flag marks the callable as transactional, so CoroutinesRoom runs it on the
    // database's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw. endTransaction in
        // finally then commits, or rolls back when an exception skipped that call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMenuConfigEntity.insert(collectionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row whose id matches; an id with no row deletes nothing and still returns
   * normally.
   */
  @Override
  public Object deleteMenuById(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMenuById.acquire();
        // The id is bound into the statement's single placeholder before the transaction begins.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Hands the statement back after the transaction ends, whether or not the delete threw,
          // so the next call can reuse it.
          __preparedStmtOfDeleteMenuById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the first row whose language equals the argument, or null when none matches.
   */
  @Override
  public Object getMenuByLanguage(final String language, final Continuation<? super MenuConfigEntity> continuation) {
    final String _sql = "SELECT * FROM WcfMenuConfig WHERE language = ?";
    // Takes a pooled query object sized for one argument; it is released in the finally block
    // below once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language is bound as SQL NULL. Because language = NULL is never true in SQL, that
    // call always yields null.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MenuConfigEntity>() {
      @Override
      public MenuConfigEntity call() throws Exception {
        // Queries without copying the cursor; the cursor stays open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All column indexes are resolved before the cursor moves, so a missing column throws
          // even when no row matches.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApps = CursorUtil.getColumnIndexOrThrow(_cursor, "apps");
          final int _cursorIndexOfAudios = CursorUtil.getColumnIndexOrThrow(_cursor, "audios");
          final int _cursorIndexOfDevotionals = CursorUtil.getColumnIndexOrThrow(_cursor, "devotionals");
          final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
          final int _cursorIndexOfKids = CursorUtil.getColumnIndexOrThrow(_cursor, "kids");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfMinistries = CursorUtil.getColumnIndexOrThrow(_cursor, "ministries");
          final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
          final int _cursorIndexOfSketches = CursorUtil.getColumnIndexOrThrow(_cursor, "sketches");
          final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfYouths = CursorUtil.getColumnIndexOrThrow(_cursor, "youths");
          final MenuConfigEntity _result;
          // Only the first row is read. If several rows share a language, the rest are ignored,
          // and the query sets no order among them.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmp_apps;
            // Each list column is read as text, with SQL NULL kept as null, and the converter
            // turns that text into the list the entity holds.
            if (_cursor.isNull(_cursorIndexOfApps)) {
              _tmp_apps = null;
            } else {
              _tmp_apps = _cursor.getString(_cursorIndexOfApps);
            }
            final List<MenuConfigItemEntity> _tmpApps;
            _tmpApps = MenuConfigConverter.stringToMenuItemList(_tmp_apps);
            final String _tmp_audios;
            if (_cursor.isNull(_cursorIndexOfAudios)) {
              _tmp_audios = null;
            } else {
              _tmp_audios = _cursor.getString(_cursorIndexOfAudios);
            }
            final List<MenuConfigItemEntity> _tmpAudios;
            _tmpAudios = MenuConfigConverter.stringToMenuItemList(_tmp_audios);
            final String _tmp_devotionals;
            if (_cursor.isNull(_cursorIndexOfDevotionals)) {
              _tmp_devotionals = null;
            } else {
              _tmp_devotionals = _cursor.getString(_cursorIndexOfDevotionals);
            }
            final List<MenuConfigItemEntity> _tmpDevotionals;
            _tmpDevotionals = MenuConfigConverter.stringToMenuItemList(_tmp_devotionals);
            final String _tmp_features;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmp_features = null;
            } else {
              _tmp_features = _cursor.getString(_cursorIndexOfFeatures);
            }
            final List<MenuConfigItemEntity> _tmpFeatures;
            _tmpFeatures = MenuConfigConverter.stringToMenuItemList(_tmp_features);
            final String _tmp_kids;
            if (_cursor.isNull(_cursorIndexOfKids)) {
              _tmp_kids = null;
            } else {
              _tmp_kids = _cursor.getString(_cursorIndexOfKids);
            }
            final List<MenuConfigItemEntity> _tmpKids;
            _tmpKids = MenuConfigConverter.stringToMenuItemList(_tmp_kids);
            // language is stored as plain text, so it needs no conversion.
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmp_ministries;
            if (_cursor.isNull(_cursorIndexOfMinistries)) {
              _tmp_ministries = null;
            } else {
              _tmp_ministries = _cursor.getString(_cursorIndexOfMinistries);
            }
            final List<MenuConfigItemEntity> _tmpMinistries;
            _tmpMinistries = MenuConfigConverter.stringToMenuItemList(_tmp_ministries);
            final String _tmp_others;
            if (_cursor.isNull(_cursorIndexOfOthers)) {
              _tmp_others = null;
            } else {
              _tmp_others = _cursor.getString(_cursorIndexOfOthers);
            }
            final List<MenuConfigItemEntity> _tmpOthers;
            _tmpOthers = MenuConfigConverter.stringToMenuItemList(_tmp_others);
            final String _tmp_sketches;
            if (_cursor.isNull(_cursorIndexOfSketches)) {
              _tmp_sketches = null;
            } else {
              _tmp_sketches = _cursor.getString(_cursorIndexOfSketches);
            }
            final List<MenuConfigItemEntity> _tmpSketches;
            _tmpSketches = MenuConfigConverter.stringToMenuItemList(_tmp_sketches);
            final String _tmp_tools;
            if (_cursor.isNull(_cursorIndexOfTools)) {
              _tmp_tools = null;
            } else {
              _tmp_tools = _cursor.getString(_cursorIndexOfTools);
            }
            final List<MenuConfigItemEntity> _tmpTools;
            _tmpTools = MenuConfigConverter.stringToMenuItemList(_tmp_tools);
            final String _tmp_videos;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_videos = null;
            } else {
              _tmp_videos = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<MenuConfigItemEntity> _tmpVideos;
            _tmpVideos = MenuConfigConverter.stringToMenuItemList(_tmp_videos);
            final String _tmp_youths;
            if (_cursor.isNull(_cursorIndexOfYouths)) {
              _tmp_youths = null;
            } else {
              _tmp_youths = _cursor.getString(_cursorIndexOfYouths);
            }
            final List<MenuConfigItemEntity> _tmpYouths;
            _tmpYouths = MenuConfigConverter.stringToMenuItemList(_tmp_youths);
            // Arguments follow the constructor's order, which matches the column order used by the
            // insert.
            _result = new MenuConfigEntity(_tmpId,_tmpApps,_tmpAudios,_tmpDevotionals,_tmpFeatures,_tmpKids,_tmpLanguage,_tmpMinistries,_tmpOthers,_tmpSketches,_tmpTools,_tmpVideos,_tmpYouths);
          } else {
            // An empty result set gives null, which reaches the caller as a null entity.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released back to its pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empties the table in one transaction; on failure endTransaction rolls it back, and the
   * statement is still released.
   */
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

  /**
   * Returns an empty list: no converter instances have to be supplied to the database for this
   * DAO, since MenuConfigConverter is reached through static calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
