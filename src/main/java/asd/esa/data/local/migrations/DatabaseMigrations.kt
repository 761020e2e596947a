package asd.esa.data.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migrations for the app database.
 */
object DatabaseMigrations {
    
    /**
     * Migration from version 1 to 2
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // IF NOT EXISTS leaves an already present songs table and its rows untouched, whatever its
        // columns.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS songs (
                    id INTEGER NOT NULL PRIMARY KEY,
                    name TEXT NOT NULL,
                    url TEXT NOT NULL,
                    cover TEXT NOT NULL,
                    language TEXT NOT NULL,
                    description TEXT NOT NULL,
                    recommended_by TEXT NOT NULL,
                    author TEXT NOT NULL,
                    letter TEXT NOT NULL,
                    is_downloaded INTEGER NOT NULL DEFAULT 0,
                    local_file_path TEXT,
                    download_progress INTEGER NOT NULL DEFAULT 0,
                    file_size INTEGER NOT NULL DEFAULT 0,
                    duration_ms INTEGER NOT NULL DEFAULT 0,
                    last_played_position INTEGER NOT NULL DEFAULT 0,
                    play_count INTEGER NOT NULL DEFAULT 0,
                    is_favorite INTEGER NOT NULL DEFAULT 0,
                    last_played_at INTEGER,
                    created_at INTEGER NOT NULL DEFAULT 0,
                    updated_at INTEGER NOT NULL DEFAULT 0,
                    sync_version INTEGER NOT NULL DEFAULT 1
                )
            """.trimIndent())
            
            // Create song indexes
            database.execSQL("CREATE INDEX IF NOT EXISTS index_songs_language ON songs (language)")
            database.execSQL("CREATE INDEX IF NOT EXISTS index_songs_name ON songs (name)")
            database.execSQL("CREATE INDEX IF NOT EXISTS index_songs_last_played_at ON songs (last_played_at)")
            database.execSQL("CREATE INDEX IF NOT EXISTS index_songs_is_favorite ON songs (is_favorite)")
            
            // Recreate studied_days table
            database.execSQL("DROP TABLE IF EXISTS studied_days")
            // The drop above discards every existing studied_days row, so the table restarts
            // empty. Its indexes below can skip IF NOT EXISTS because the table is brand new. The
            // unique index allows one row per lessonNumber, idEs and lessonDayId triple, so a
            // second insert with the same triple fails.
            database.execSQL("""
                CREATE TABLE studied_days (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    lessonNumber INTEGER NOT NULL,
                    idEs INTEGER NOT NULL,
                    lessonDayId INTEGER NOT NULL,
                    isStudied INTEGER NOT NULL,
                    studiedDate INTEGER,
                    userId TEXT,
                    lastUpdated INTEGER NOT NULL
                )
            """.trimIndent())
            
            // Create the unique index
            database.execSQL("""
                CREATE UNIQUE INDEX index_studied_days_lessonNumber_idEs_lessonDayId 
                ON studied_days (lessonNumber, idEs, lessonDayId)
            """.trimIndent())
            
            // Create the lessonDayId index
            database.execSQL("CREATE INDEX index_studied_days_lessonDayId ON studied_days(lessonDayId)")
        }
    }
    
    /**
     * Migration from version 2 to 3
     * 
     * Changes:
     * - Adds studyStatus column (TEXT, nullable)
     * - Adds scheduledDate column (TEXT, nullable)
     * - Adds daysDifference column (INTEGER, nullable)
     * - Adds syncStatus column (TEXT, default 'PENDING')
     * - Adds lastSyncedAt column (INTEGER, nullable)
     * - Adds serverId column (TEXT, nullable)
     * - Adds syncRetryCount column (INTEGER, default 0)
     * - Adds lastSyncError column (TEXT, nullable)
     * - Creates an index on syncStatus
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // SQLite only accepts a NOT NULL column added by ALTER TABLE if it carries a non-null
        // default. Existing rows therefore get NULL in the nullable columns, 'PENDING' for
        // syncStatus and 0 for syncRetryCount.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new columns for study scheduling and sync state
            database.execSQL("ALTER TABLE studied_days ADD COLUMN studyStatus TEXT")
            database.execSQL("ALTER TABLE studied_days ADD COLUMN scheduledDate TEXT")
            database.execSQL("ALTER TABLE studied_days ADD COLUMN daysDifference INTEGER")
            // Every row that existed before this migration starts out as PENDING.
            database.execSQL("ALTER TABLE studied_days ADD COLUMN syncStatus TEXT NOT NULL DEFAULT 'PENDING'")
            database.execSQL("ALTER TABLE studied_days ADD COLUMN lastSyncedAt INTEGER")
            database.execSQL("ALTER TABLE studied_days ADD COLUMN serverId TEXT")
            database.execSQL("ALTER TABLE studied_days ADD COLUMN syncRetryCount INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE studied_days ADD COLUMN lastSyncError TEXT")

            // Create index on syncStatus
            database.execSQL("CREATE INDEX IF NOT EXISTS index_studied_days_syncStatus ON studied_days (syncStatus)")
        }
    }
    
    /**
     * Migration from version 3 to 4
     * 
     * Changes:
     * - Adds an index on menu_item (menuId)
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        // menu_item must already exist at version 3; otherwise CREATE INDEX throws and the
        // migration fails.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add index on menuId
            database.execSQL("CREATE INDEX IF NOT EXISTS index_menu_item_menuId ON menu_item (menuId)")
        }
    }
    
    /**
     * All migrations in order
     */
    val allMigrations: Array<Migration>
        get() = arrayOf(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
}
