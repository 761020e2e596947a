/*
 * Implements SongDao's suspend functions as methods that take a Continuation and hand a Callable
 * to CoroutinesRoom.execute. The insert runs in a transaction through a prepared INSERT OR REPLACE
 * statement. The two reads take a pooled statement, map each cursor row to a SongModelEntity by
 * column name, and return the statement to the pool when done. Both reads build rows the same way
 * and differ only in the WHERE clause and its one bound argument.
 */
package asd.esa.song.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SongDao_Impl implements SongDao {
  private final RoomDatabase __db;

  /**
   * Compiles the insert statement once per DAO and binds each entity into it; reused for every
   * insertSongs call.
   */
  private final EntityInsertionAdapter<SongModelEntity> __insertionAdapterOfSongModelEntity;

  public SongDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongModelEntity = new EntityInsertionAdapter<SongModelEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1 and language is 8, so
        // reordering columns means renumbering bind().
        return "INSERT OR REPLACE INTO `song_list` (`id`,`name`,`letter`,`cover`,`recommendedBy`,`url`,`author`,`language`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongModelEntity value) {
        // id is a non-null Int widened to long and always bound.
        stmt.bindLong(1, value.getId());
        // Each text column is checked first, since bindString does not take null; a null value is
        // stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLetter());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getRecommendedBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecommendedBy());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguage());
        }
      }
    };
  }

  @Override
  public Object insertSongs(final List<SongModelEntity> songs, final Continuation<? super Unit> continuation) {
    // true marks this as a write in a transaction, so Room moves it to its transaction dispatcher
    // unless the caller is already inside one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is one transaction: if inserting the second of three songs throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back, and none of the three is
        // stored.
        __db.beginTransaction();
        try {
          // Binds and executes the statement once per song, in list order.
          __insertionAdapterOfSongModelEntity.insert(songs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSongs(final Continuation<? super List<SongModelEntity>> continuation) {
    final String _sql = "SELECT * FROM song_list";
    // Takes a statement from Room's pool with no arguments; it must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, run on Room's query dispatcher without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SongModelEntity>>() {
      @Override
      public List<SongModelEntity> call() throws Exception {
        // false: rows are read straight from the cursor, without first copying it into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by name, so SELECT * column order does not matter; a
          // missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRecommendedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedBy");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<SongModelEntity> _result = new ArrayList<SongModelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SongModelEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // SQL NULL is tested with isNull and kept as null; getString runs only on non-NULL
            // values.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLetter;
            if (_cursor.isNull(_cursorIndexOfLetter)) {
              _tmpLetter = null;
            } else {
              _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpRecommendedBy;
            if (_cursor.isNull(_cursorIndexOfRecommendedBy)) {
              _tmpRecommendedBy = null;
            } else {
              _tmpRecommendedBy = _cursor.getString(_cursorIndexOfRecommendedBy);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            // Arguments follow the entity's declared order: id, name, letter, cover,
            // recommendedBy, url, author, language.
            _item = new SongModelEntity(_tmpId,_tmpName,_tmpLetter,_tmpCover,_tmpRecommendedBy,_tmpUrl,_tmpAuthor,_tmpLanguage);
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
  public Object getSongsByLanguage(final String language, final Continuation<? super List<SongModelEntity>> continuation) {
    // Same query as getSongs, plus one bound argument for language.
    final String _sql = "SELECT * FROM song_list WHERE language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument indexes start at 1.
    int _argIndex = 1;
    // A null language binds NULL, and language = NULL is never true in SQL, so that call returns
    // an empty list rather than rows whose language is NULL.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SongModelEntity>>() {
      @Override
      public List<SongModelEntity> call() throws Exception {
        // From here the mapping matches getSongs line for line; a column change to SongModelEntity
        // must be made in both.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRecommendedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedBy");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<SongModelEntity> _result = new ArrayList<SongModelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SongModelEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLetter;
            if (_cursor.isNull(_cursorIndexOfLetter)) {
              _tmpLetter = null;
            } else {
              _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpRecommendedBy;
            if (_cursor.isNull(_cursorIndexOfRecommendedBy)) {
              _tmpRecommendedBy = null;
            } else {
              _tmpRecommendedBy = _cursor.getString(_cursorIndexOfRecommendedBy);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item = new SongModelEntity(_tmpId,_tmpName,_tmpLetter,_tmpCover,_tmpRecommendedBy,_tmpUrl,_tmpAuthor,_tmpLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the one-argument statement to the pool, whether or not
          // mapping succeeded.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because the entity has only Int and String columns, which need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
