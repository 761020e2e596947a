/*
 * Room implementation of EsExtrasDb at schema version 4, holding the Pray, devotionalconfigtable,
 * song_list, meditation_list and WcfMenuConfig tables. createOpenHelper installs a RoomOpenHelper
 * delegate. The delegate creates the tables in a new file, drops them on destructive migration,
 * and validates each table's shape when Room checks the schema, such as after migrations. onOpen
 * stores the open database and starts the invalidation tracker, which watches the same five
 * tables. The DAO getters build each DAO lazily, once per database object, and pass it this
 * database.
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

import asd.esa.config.room.ConfigDao;
import asd.esa.config.room.ConfigDao_Impl;
import asd.esa.meditations.room.MeditationDao;
import asd.esa.meditations.room.MeditationDao_Impl;
import asd.esa.menu.room.MenuConfigDao;
import asd.esa.menu.room.MenuConfigDao_Impl;
import asd.esa.pray.PrayDao;
import asd.esa.pray.PrayDao_Impl;
import asd.esa.song.room.SongDao;
import asd.esa.song.room.SongDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EsExtrasDb_Impl extends EsExtrasDb {
  /**
   * Each DAO field is volatile so that the double-checked locking in its getter publishes a fully
   * built DAO to other threads; null means the DAO is not yet created.
   */
  private volatile PrayDao _prayDao;

  private volatile ConfigDao _configDao;

  private volatile SongDao _songDao;

  private volatile MeditationDao _meditationDao;

  private volatile MenuConfigDao _menuConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares version 4 with the file's stored version to choose between create, migrate or
    // plain open. The two hash strings passed after the delegate are checked against
    // room_master_table on open, and on a mismatch Room refuses the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Pray takes its id from the caller, not from SQLite, so inserting an existing id collides
        // on the primary key. Besides id, only counter, type and isValid are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pray` (`id` INTEGER NOT NULL, `name` TEXT, `motive` TEXT, `languageCode` TEXT, `date` TEXT, `counter` INTEGER NOT NULL, `type` TEXT NOT NULL, `firebaseKey` TEXT, `isValid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so the ids of
        // deleted rows are never reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `devotionalconfigtable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meditationid` INTEGER NOT NULL, `menuid` INTEGER NOT NULL, `title` TEXT NOT NULL, `language` TEXT NOT NULL, `isweblink` INTEGER NOT NULL, `url` TEXT, `img` TEXT, `description` TEXT, `creator` TEXT, `feature` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `year` TEXT)");
        // The composite index serves lookups by language, or by language and year, because SQLite
        // uses it from the leftmost column; a filter on year alone cannot use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `ids_language_year` ON `devotionalconfigtable` (`language`, `year`)");
        // Every song_list column except url is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_list` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `letter` TEXT NOT NULL, `cover` TEXT NOT NULL, `recommendedBy` TEXT NOT NULL, `url` TEXT, `author` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meditation_list` (`id` TEXT NOT NULL, `data` TEXT, `meditations` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WcfMenuConfig` (`id` INTEGER NOT NULL, `apps` TEXT NOT NULL, `audios` TEXT NOT NULL, `devotionals` TEXT NOT NULL, `features` TEXT NOT NULL, `kids` TEXT NOT NULL, `language` TEXT NOT NULL, `ministries` TEXT NOT NULL, `others` TEXT NOT NULL, `sketches` TEXT NOT NULL, `tools` TEXT NOT NULL, `videos` TEXT NOT NULL, `youths` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps the schema's identity hash in a single row. The row is written at
        // creation so that later opens can compare it with the expected hash, and INSERT OR
        // REPLACE keeps it to one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ba8ad99542d91fc7a9a001898a7a5db')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables and leaves room_master_table, then tells each
        // registered callback that a destructive migration happened. Room then recreates the
        // tables through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `Pray`");
        _db.execSQL("DROP TABLE IF EXISTS `devotionalconfigtable`");
        _db.execSQL("DROP TABLE IF EXISTS `song_list`");
        _db.execSQL("DROP TABLE IF EXISTS `meditation_list`");
        _db.execSQL("DROP TABLE IF EXISTS `WcfMenuConfig`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a new file, after createAllTables, and forwards to each callback in
        // registration order; when mCallbacks is null, nothing is forwarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before any callback runs, so
        // a callback that queries or observes tables finds both in place.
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
        // Runs before any migration statement: DBUtil.dropFtsSyncTriggers removes FTS content sync
        // triggers from the file, and the empty onPostMigrate below adds nothing back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. Tables are checked in the order Pray, devotionalconfigtable, song_list,
        // meditation_list, WcfMenuConfig, and the method returns at the first mismatch with a
        // message naming the table, its entity class and both shapes. Column arguments are name,
        // type, NOT NULL flag, primary key position and default value.
        final HashMap<String, TableInfo.Column> _columnsPray = new HashMap<String, TableInfo.Column>(9);
        // Primary key position 1 makes id the sole key column; the 0 on every other column keeps
        // it out of the key.
        _columnsPray.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPray.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPray.put("motive", new TableInfo.Column("motive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPray.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPray.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These flags must mirror createAllTables exactly. If counter lost NOT NULL there but kept
        // true here, the shape read from the file would say false and Pray would fail validation.
        _columnsPray.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPray.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPray.put("firebaseKey", new TableInfo.Column("firebaseKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPray.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPray = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPray = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPray = new TableInfo("Pray", _columnsPray, _foreignKeysPray, _indicesPray);
        // If the table is missing, the shape read from the file has no columns, so it cannot equal
        // the expected shape and validation fails.
        final TableInfo _existingPray = TableInfo.read(_db, "Pray");
        if (!_infoPray.equals(_existingPray)) {
          // The message is built only on a mismatch. Room turns it into an exception, so the
          // database is not used against the wrong schema.
          return new RoomOpenHelper.ValidationResult(false, "Pray(asd.esa.pray.model.Pray).\n"
                  + " Expected:\n" + _infoPray + "\n"
                  + " Found:\n" + _existingPray);
        }
        final HashMap<String, TableInfo.Column> _columnsDevotionalconfigtable = new HashMap<String, TableInfo.Column>(13);
        // The table declares id AUTOINCREMENT, but the validated shape records only INTEGER, NOT
        // NULL and key position 1.
        _columnsDevotionalconfigtable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("meditationid", new TableInfo.Column("meditationid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("menuid", new TableInfo.Column("menuid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("isweblink", new TableInfo.Column("isweblink", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("feature", new TableInfo.Column("feature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevotionalconfigtable.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevotionalconfigtable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevotionalconfigtable = new HashSet<TableInfo.Index>(1);
        // Must match the CREATE INDEX in createAllTables in name, non-unique flag, column order
        // (language, then year) and ascending sort on both columns.
        _indicesDevotionalconfigtable.add(new TableInfo.Index("ids_language_year", false, Arrays.asList("language", "year"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDevotionalconfigtable = new TableInfo("devotionalconfigtable", _columnsDevotionalconfigtable, _foreignKeysDevotionalconfigtable, _indicesDevotionalconfigtable);
        final TableInfo _existingDevotionalconfigtable = TableInfo.read(_db, "devotionalconfigtable");
        if (!_infoDevotionalconfigtable.equals(_existingDevotionalconfigtable)) {
          return new RoomOpenHelper.ValidationResult(false, "devotionalconfigtable(asd.esa.config.room.DevotionalConfigEntity).\n"
                  + " Expected:\n" + _infoDevotionalconfigtable + "\n"
                  + " Found:\n" + _existingDevotionalconfigtable);
        }
        // Only url may be null here. A file in which cover or author allowed null would fail this
        // check.
        final HashMap<String, TableInfo.Column> _columnsSong_list = new HashMap<String, TableInfo.Column>(8);
        _columnsSong_list.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong_list.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong_list.put("letter", new TableInfo.Column("letter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong_list.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong_list.put("recommendedBy", new TableInfo.Column("recommendedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong_list.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong_list.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong_list.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSong_list = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSong_list = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSong_list = new TableInfo("song_list", _columnsSong_list, _foreignKeysSong_list, _indicesSong_list);
        final TableInfo _existingSong_list = TableInfo.read(_db, "song_list");
        if (!_infoSong_list.equals(_existingSong_list)) {
          return new RoomOpenHelper.ValidationResult(false, "song_list(asd.esa.song.room.SongModelEntity).\n"
                  + " Expected:\n" + _infoSong_list + "\n"
                  + " Found:\n" + _existingSong_list);
        }
        final HashMap<String, TableInfo.Column> _columnsMeditation_list = new HashMap<String, TableInfo.Column>(3);
        // meditation_list is the only table keyed by TEXT, so its id check expects TEXT with key
        // position 1.
        _columnsMeditation_list.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditation_list.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditation_list.put("meditations", new TableInfo.Column("meditations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeditation_list = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeditation_list = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeditation_list = new TableInfo("meditation_list", _columnsMeditation_list, _foreignKeysMeditation_list, _indicesMeditation_list);
        final TableInfo _existingMeditation_list = TableInfo.read(_db, "meditation_list");
        if (!_infoMeditation_list.equals(_existingMeditation_list)) {
          return new RoomOpenHelper.ValidationResult(false, "meditation_list(asd.esa.meditations.room.entity.MeditationCollectionEntity).\n"
                  + " Expected:\n" + _infoMeditation_list + "\n"
                  + " Found:\n" + _existingMeditation_list);
        }
        // Expects all thirteen columns NOT NULL: id as the INTEGER key, plus twelve TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsWcfMenuConfig = new HashMap<String, TableInfo.Column>(13);
        _columnsWcfMenuConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("apps", new TableInfo.Column("apps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("audios", new TableInfo.Column("audios", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("devotionals", new TableInfo.Column("devotionals", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("kids", new TableInfo.Column("kids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("ministries", new TableInfo.Column("ministries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("others", new TableInfo.Column("others", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("sketches", new TableInfo.Column("sketches", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("tools", new TableInfo.Column("tools", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("videos", new TableInfo.Column("videos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWcfMenuConfig.put("youths", new TableInfo.Column("youths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWcfMenuConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWcfMenuConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWcfMenuConfig = new TableInfo("WcfMenuConfig", _columnsWcfMenuConfig, _foreignKeysWcfMenuConfig, _indicesWcfMenuConfig);
        final TableInfo _existingWcfMenuConfig = TableInfo.read(_db, "WcfMenuConfig");
        if (!_infoWcfMenuConfig.equals(_existingWcfMenuConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "WcfMenuConfig(asd.esa.menu.room.model.MenuConfigEntity).\n"
                  + " Expected:\n" + _infoWcfMenuConfig + "\n"
                  + " Found:\n" + _existingWcfMenuConfig);
        }
        // Reached only when all five tables match; the null means there is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2ba8ad99542d91fc7a9a001898a7a5db", "967aab93bdb5f546e5d42cdc6443751c");
    // The helper is built from Room's configured name and factory, with the RoomOpenHelper as its
    // callback, so every create, upgrade and open of the file passes through the delegate above. A
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches
    // exactly these five tables; a table left out of this list would not notify observers when it
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Pray", "devotionalconfigtable", "song_list", "meditation_list", "WcfMenuConfig");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction, so either every table is emptied or, if one delete
      // fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Pray`");
      _db.execSQL("DELETE FROM `devotionalconfigtable`");
      _db.execSQL("DELETE FROM `song_list`");
      _db.execSQL("DELETE FROM `meditation_list`");
      _db.execSQL("DELETE FROM `WcfMenuConfig`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction and then runs a full WAL checkpoint to fold
      // the log into the main file. The query result is closed at once because only its side
      // effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables is called within an outer
      // transaction, endTransaction closes only the nested one, inTransaction stays true and
      // VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation lists, so that Room can
    // match them with the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrayDao.class, PrayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SongDao.class, SongDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeditationDao.class, MeditationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuConfigDao.class, MenuConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations returns an empty list, so this
    // class contributes no upgrade steps of its own.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public PrayDao getPrayDAO() {
    // Once the DAO exists, this fast path skips locking. Otherwise the getter locks this database
    // object and checks for null again, so two racing threads still build only one PrayDao_Impl.
    if (_prayDao != null) {
      return _prayDao;
    } else {
      synchronized(this) {
        if(_prayDao == null) {
          _prayDao = new PrayDao_Impl(this);
        }
        return _prayDao;
      }
    }
  }

  @Override
  public ConfigDao getConfigDao() {
    // Same double-checked pattern: ConfigDao_Impl is created once and then shared by every caller.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public SongDao getSongDAO() {
    // SongDao_Impl is built on the first call with this database; the volatile read keeps later
    // calls lock-free.
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        if(_songDao == null) {
          _songDao = new SongDao_Impl(this);
        }
        return _songDao;
      }
    }
  }

  @Override
  public MeditationDao getMeditationDAO() {
    // The lock is shared with the other getters, so creating one DAO briefly blocks the creation
    // of any other.
    if (_meditationDao != null) {
      return _meditationDao;
    } else {
      synchronized(this) {
        if(_meditationDao == null) {
          _meditationDao = new MeditationDao_Impl(this);
        }
        return _meditationDao;
      }
    }
  }

  @Override
  public MenuConfigDao getMenuConfigDao() {
    // MenuConfigDao_Impl follows the same once-per-database rule, so a second database object gets
    // its own DAO.
    if (_menuConfigDao != null) {
      return _menuConfigDao;
    } else {
      synchronized(this) {
        if(_menuConfigDao == null) {
          _menuConfigDao = new MenuConfigDao_Impl(this);
        }
        return _menuConfigDao;
      }
    }
  }
}
