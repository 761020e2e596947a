package asd.esa.persistent;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import asd.esa.database.reminder.TodoDao;
import asd.esa.database.reminder.TodoDao_Impl;
import asd.esa.lesson.comment.LessonCommentDao;
import asd.esa.lesson.comment.LessonCommentDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EsPersistenceDb_Impl extends EsPersistenceDb {
  /**
   * Cached DAO instance. It is volatile so the unlocked null check in getLessonCommentDao sees an
   * instance fully built by another thread.
   */
  private volatile LessonCommentDao _lessonCommentDao;

  /**
   * Cached DAO instance, published the same way as _lessonCommentDao and read without a lock in
   * getTodoDao.
   */
  private volatile TodoDao _todoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version handed to Room. The first string passed after the delegate is
    // the same one inserted into room_master_table in createAllTables, and the two must stay
    // identical for the stored identity to match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All 11 columns are NOT NULL, and commentId is an autoincrementing key. IF NOT EXISTS
        // lets this statement run on a file that already has the table without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_comments` (`commentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commentBackColor` INTEGER NOT NULL, `comment` TEXT NOT NULL, `title` TEXT NOT NULL, `lessonNum` TEXT NOT NULL, `lessonDay` TEXT NOT NULL, `language` TEXT NOT NULL, `commentType` TEXT NOT NULL, `quarter` TEXT NOT NULL, `year` TEXT NOT NULL, `lessonType` TEXT NOT NULL)");
        // These are 15 columns. date, time, coordinates, location, color and categories allow
        // NULL, while the flag-like columns and repeatType are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `time` TEXT, `type` TEXT NOT NULL, `coordinates` TEXT, `location` TEXT, `isOffline` INTEGER NOT NULL, `hasAlarm` INTEGER NOT NULL, `repeatType` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `isDone` INTEGER NOT NULL, `color` TEXT, `categories` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id means the master table only ever holds this one row,
        // overwritten on each run.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20e72c4deeaf89677b70d2635790ee83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, and room_master_table is left in place.
        // Registered callbacks are then told a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `lesson_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `todoEntity`");
        // mCallbacks is null when no callbacks were registered, so each forwarding loop checks for
        // null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards creation to the registered callbacks, because the tables themselves are
        // made in createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker initialised before the callbacks run, so a callback
        // that queries or observes tables works against a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations alter tables.
        // createInvalidationTracker declares no shadow tables here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This holds the expected shape of lesson_comments. Each Column takes name, type, NOT NULL
        // flag, primary key position (1 for commentId, 0 for the rest) and no default. Capacity 11
        // equals the column count.
        final HashMap<String, TableInfo.Column> _columnsLesson_comments = new HashMap<String, TableInfo.Column>(11);
        _columnsLesson_comments.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("commentBackColor", new TableInfo.Column("commentBackColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("lessonNum", new TableInfo.Column("lessonNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("lessonDay", new TableInfo.Column("lessonDay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("commentType", new TableInfo.Column("commentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("quarter", new TableInfo.Column("quarter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson_comments.put("lessonType", new TableInfo.Column("lessonType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLesson_comments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLesson_comments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLesson_comments = new TableInfo("lesson_comments", _columnsLesson_comments, _foreignKeysLesson_comments, _indicesLesson_comments);
        // Reads the table as it actually exists in the file, to compare it with the expected
        // description.
        final TableInfo _existingLesson_comments = TableInfo.read(_db, "lesson_comments");
        // On any difference the result is a failure carrying both descriptions, and the open then
        // stops with this message instead of using a mismatched table.
        if (!_infoLesson_comments.equals(_existingLesson_comments)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_comments(asd.esa.lesson.comment.LessonCommentEntity).\n"
                  + " Expected:\n" + _infoLesson_comments + "\n"
                  + " Found:\n" + _existingLesson_comments);
        }
        final HashMap<String, TableInfo.Column> _columnsTodoEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsTodoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("hasAlarm", new TableInfo.Column("hasAlarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("repeatType", new TableInfo.Column("repeatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("isDone", new TableInfo.Column("isDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoEntity.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodoEntity = new TableInfo("todoEntity", _columnsTodoEntity, _foreignKeysTodoEntity, _indicesTodoEntity);
        final TableInfo _existingTodoEntity = TableInfo.read(_db, "todoEntity");
        if (!_infoTodoEntity.equals(_existingTodoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "todoEntity(asd.esa.database.reminder.TodoEntity).\n"
                  + " Expected:\n" + _infoTodoEntity + "\n"
                  + " Found:\n" + _existingTodoEntity);
        }
        // Both tables match, so the schema is reported valid with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20e72c4deeaf89677b70d2635790ee83", "2b452c1de204cb824f8b7de60ec9fb33");
    // The SQLite configuration reuses the context and file name from Room's configuration and
    // routes open, create and upgrade events to the Room callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no shadow tables and no views to map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to either named table notify observers registered through the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lesson_comments", "todoEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or, if one fails,
      // neither change is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lesson_comments`");
      _db.execSQL("DELETE FROM `todoEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls it back when setTransactionSuccessful was not
      // reached. The checkpoint then flushes the write-ahead log into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it only runs when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LessonCommentDao.class, LessonCommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TodoDao.class, TodoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public LessonCommentDao getLessonCommentDao() {
    // The fast path returns the cached DAO without taking the lock once it exists.
    if (_lessonCommentDao != null) {
      return _lessonCommentDao;
    } else {
      synchronized(this) {
        // Checking again under the lock means two threads that both saw null still end up sharing
        // one LessonCommentDao_Impl.
        if(_lessonCommentDao == null) {
          _lessonCommentDao = new LessonCommentDao_Impl(this);
        }
        return _lessonCommentDao;
      }
    }
  }

  @Override
  public TodoDao getTodoDao() {
    // Same double-checked pattern as getLessonCommentDao: an unlocked read first, then a locked
    // recheck before constructing.
    if (_todoDao != null) {
      return _todoDao;
    } else {
      synchronized(this) {
        if(_todoDao == null) {
          _todoDao = new TodoDao_Impl(this);
        }
        return _todoDao;
      }
    }
  }
}
