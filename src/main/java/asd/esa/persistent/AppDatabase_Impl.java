/*
 * Defines the Room database that holds four tables, lessonData, EllenDataQuarter, EllenQuarter and
 * EllenDataQuarterList, and hands out their two DAOs. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates those tables and forwards lifecycle events to
 * registered callbacks. createInvalidationTracker lists the same tables for change tracking, and
 * clearAllTables deletes their rows. Because the table set appears in the create, drop, validate,
 * tracker and clear code, a schema change has to be made in each place. The DAOs are built lazily,
 * once, on first request.
 */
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

import asd.esa.database.room.dao.EllenLessonDao;
import asd.esa.database.room.dao.EllenLessonDao_Impl;
import asd.esa.database.room.dao.LessonDao;
import asd.esa.database.room.dao.LessonDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the abstract hooks of AppDatabase that Room calls while building and opening the
 * database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that a DAO set under the lock in getLessonDAO is seen fully by threads that read
   * it without the lock.
   */
  private volatile LessonDao _lessonDao;

  private volatile EllenLessonDao _ellenLessonDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 12 is passed to the delegate as the schema version; the delegate's methods below run when
    // Room creates, opens, migrates or checks the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the expected columns in
        // onValidateSchema, or a fresh database fails its own check. lessonDays is the only
        // nullable column in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessonData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idEs` INTEGER NOT NULL, `lessonNumber` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, `quarter` TEXT NOT NULL, `title` TEXT NOT NULL, `color` TEXT NOT NULL, `lessonType` TEXT NOT NULL, `language` TEXT NOT NULL, `verse` TEXT NOT NULL, `weekDate` TEXT NOT NULL, `lessonDays` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EllenDataQuarter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lessonNumber` TEXT NOT NULL, `quarter` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `finalDate` TEXT NOT NULL, `studies` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EllenQuarter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idLesson` TEXT NOT NULL, `quarterCode` TEXT NOT NULL, `idDay` INTEGER NOT NULL, `day` TEXT NOT NULL, `dayTitle` TEXT NOT NULL, `content` TEXT NOT NULL, `date` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EllenDataQuarterList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table is Room's own bookkeeping table, and it is kept out of the tracked
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c6f2d0e8b51a7c94e1f6a2b7d8c9e05')");
      }

      // Runs when a migration is destructive: every table is dropped, and then each registered
      // callback is told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `lessonData`");
        _db.execSQL("DROP TABLE IF EXISTS `EllenDataQuarter`");
        _db.execSQL("DROP TABLE IF EXISTS `EllenQuarter`");
        _db.execSQL("DROP TABLE IF EXISTS `EllenDataQuarterList`");
        // mCallbacks may be null when no callback was registered, hence the check before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker initialised before callbacks run, so
      // callbacks work on a database the tracker already watches.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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
        // Removes full-text sync triggers before a migration; no table here is a full-text table,
        // and onPostMigrate below does nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what TableInfo.read finds in the file, in the
      // order lessonData, EllenDataQuarter, EllenQuarter, EllenDataQuarterList. It returns a
      // failure at the first mismatch, with both shapes in the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLessonData = new HashMap<String, TableInfo.Column>(12);
        // Column arguments are name, type, not-null flag, primary key position (1 for id, 0
        // otherwise), default value and origin.
        _columnsLessonData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("idEs", new TableInfo.Column("idEs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("lessonNumber", new TableInfo.Column("lessonNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("quarter", new TableInfo.Column("quarter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("lessonType", new TableInfo.Column("lessonType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("verse", new TableInfo.Column("verse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonData.put("weekDate", new TableInfo.Column("weekDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lessonDays is the one column with false as its not-null flag, matching its CREATE TABLE
        // clause that lacks NOT NULL. Changing one without the other makes validation fail.
        _columnsLessonData.put("lessonDays", new TableInfo.Column("lessonDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonData = new TableInfo("lessonData", _columnsLessonData, _foreignKeysLessonData, _indicesLessonData);
        // Reads the table as it actually exists; equals then compares columns, foreign keys and
        // indices, and both of the latter sets are empty here.
        final TableInfo _existingLessonData = TableInfo.read(_db, "lessonData");
        if (!_infoLessonData.equals(_existingLessonData)) {
          return new RoomOpenHelper.ValidationResult(false, "lessonData(asd.esa.database.room.entity.LessonData).\n"
                  + " Expected:\n" + _infoLessonData + "\n"
                  + " Found:\n" + _existingLessonData);
        }
        final HashMap<String, TableInfo.Column> _columnsEllenDataQuarter = new HashMap<String, TableInfo.Column>(6);
        _columnsEllenDataQuarter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenDataQuarter.put("lessonNumber", new TableInfo.Column("lessonNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenDataQuarter.put("quarter", new TableInfo.Column("quarter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenDataQuarter.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenDataQuarter.put("finalDate", new TableInfo.Column("finalDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenDataQuarter.put("studies", new TableInfo.Column("studies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEllenDataQuarter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEllenDataQuarter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEllenDataQuarter = new TableInfo("EllenDataQuarter", _columnsEllenDataQuarter, _foreignKeysEllenDataQuarter, _indicesEllenDataQuarter);
        final TableInfo _existingEllenDataQuarter = TableInfo.read(_db, "EllenDataQuarter");
        if (!_infoEllenDataQuarter.equals(_existingEllenDataQuarter)) {
          return new RoomOpenHelper.ValidationResult(false, "EllenDataQuarter(asd.esa.database.room.entity.EllenLessonData).\n"
                  + " Expected:\n" + _infoEllenDataQuarter + "\n"
                  + " Found:\n" + _existingEllenDataQuarter);
        }
        final HashMap<String, TableInfo.Column> _columnsEllenQuarter = new HashMap<String, TableInfo.Column>(8);
        _columnsEllenQuarter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenQuarter.put("idLesson", new TableInfo.Column("idLesson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenQuarter.put("quarterCode", new TableInfo.Column("quarterCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenQuarter.put("idDay", new TableInfo.Column("idDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenQuarter.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenQuarter.put("dayTitle", new TableInfo.Column("dayTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenQuarter.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEllenQuarter.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEllenQuarter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEllenQuarter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEllenQuarter = new TableInfo("EllenQuarter", _columnsEllenQuarter, _foreignKeysEllenQuarter, _indicesEllenQuarter);
        final TableInfo _existingEllenQuarter = TableInfo.read(_db, "EllenQuarter");
        if (!_infoEllenQuarter.equals(_existingEllenQuarter)) {
          return new RoomOpenHelper.ValidationResult(false, "EllenQuarter(asd.esa.database.room.entity.EllenLesson).\n"
                  + " Expected:\n" + _infoEllenQuarter + "\n"
                  + " Found:\n" + _existingEllenQuarter);
        }
        // EllenDataQuarterList holds only an id, so its expected shape is a single primary key
        // column.
        final HashMap<String, TableInfo.Column> _columnsEllenDataQuarterList = new HashMap<String, TableInfo.Column>(1);
        _columnsEllenDataQuarterList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEllenDataQuarterList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEllenDataQuarterList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEllenDataQuarterList = new TableInfo("EllenDataQuarterList", _columnsEllenDataQuarterList, _foreignKeysEllenDataQuarterList, _indicesEllenDataQuarterList);
        final TableInfo _existingEllenDataQuarterList = TableInfo.read(_db, "EllenDataQuarterList");
        if (!_infoEllenDataQuarterList.equals(_existingEllenDataQuarterList)) {
          return new RoomOpenHelper.ValidationResult(false, "EllenDataQuarterList(asd.esa.database.room.entity.EllenLessonDataList).\n"
                  + " Expected:\n" + _infoEllenDataQuarterList + "\n"
                  + " Found:\n" + _existingEllenDataQuarterList);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a21663d3f3e7407f7fadf24876c4a12", "7a498a5e80ef61bd86fc2f51d5c170ea");
    // The helper is named after the configured database name and uses the callback built above for
    // create, open and migrate events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite helper implementation backs the
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks changes on the four tables so that observers learn when rows change; there are no
   * shadow tables or views to map.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lessonData", "EllenDataQuarter", "EllenQuarter", "EllenDataQuarterList");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database allows main-thread queries, since the deletes
    // below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lessonData`");
      _db.execSQL("DELETE FROM `EllenDataQuarter`");
      _db.execSQL("DELETE FROM `EllenQuarter`");
      _db.execSQL("DELETE FROM `EllenDataQuarterList`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main database
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports it needs.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LessonDao.class, LessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EllenLessonDao.class, EllenLessonDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto migration specs are declared, so the set is empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list: this database declares no auto migrations.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Uses double-checked lazy creation: the unlocked read returns an existing DAO quickly, and the
   * second check under the lock stops two threads that both saw null from creating two instances.
   */
  @Override
  public LessonDao getLessonDAO() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        // For example, two threads both see null outside the lock. The first one in creates the
        // DAO, and the second, entering after it, finds the DAO already set here and returns the
        // same instance.
        if(_lessonDao == null) {
          _lessonDao = new LessonDao_Impl(this);
        }
        return _lessonDao;
      }
    }
  }

  /**
   * Same lazy pattern as getLessonDAO, with its own field but the same lock on this database.
   */
  @Override
  public EllenLessonDao getEllenDAO() {
    if (_ellenLessonDao != null) {
      return _ellenLessonDao;
    } else {
      synchronized(this) {
        if(_ellenLessonDao == null) {
          _ellenLessonDao = new EllenLessonDao_Impl(this);
        }
        return _ellenLessonDao;
      }
    }
  }
}
