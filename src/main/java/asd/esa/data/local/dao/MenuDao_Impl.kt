/*
 * Maps the menu and menu_item tables to MenuEntity and MenuItemEntity objects for the MenuDao
 * interface, with every statement running on a connection taken from the RoomDatabase passed to
 * the constructor. Whole-entity writes go through two insert adapters built once in init. Each
 * query method prepares its SQL, binds arguments by position, looks up result columns by name and
 * builds entities row by row, then closes the statement in a finally block. Four compound
 * operations run the interface's own default bodies inside a single transaction, and one query is
 * exposed as a Flow that re-runs when menu_item changes.
 */
package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import asd.esa.data.local.entity.MenuEntity
import asd.esa.data.local.entity.MenuItemEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements MenuDao against one RoomDatabase, holding only the database handle and two insert
 * adapters, all assigned once in init and never reassigned.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:trailing-comma-on-call-site", "ktlint:standard:trailing-comma-on-declaration-site")
public class MenuDao_Impl(
  __db: RoomDatabase,
) : MenuDao {
  /**
   * Database whose connections every method borrows through performSuspending,
   * performInTransactionSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Writes MenuEntity rows with INSERT OR REPLACE, so saving a menu whose key clashes with an
   * existing row overwrites that row instead of failing.
   */
  private val __insertAdapterOfMenuEntity: EntityInsertAdapter<MenuEntity>

  /**
   * Writes MenuItemEntity rows; unlike the menu adapter, its SQL turns an id of 0 into NULL before
   * inserting.
   */
  private val __insertAdapterOfMenuItemEntity: EntityInsertAdapter<MenuItemEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfMenuEntity = object : EntityInsertAdapter<MenuEntity>() {
      // Placeholders 1 to 3 follow this column list and must match the indices used in bind below;
      // adding a column to MenuEntity means extending both together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `menu` (`id`,`language`,`lastUpdated`) VALUES (?,?,?)"

      // Binds id, language and lastUpdated in that order; the id is widened to Long and stored
      // exactly as given, so a menu with id 0 is saved with key 0.
      protected override fun bind(statement: SQLiteStatement, entity: MenuEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.language)
        statement.bindLong(3, entity.lastUpdated)
      }
    }
    this.__insertAdapterOfMenuItemEntity = object : EntityInsertAdapter<MenuItemEntity>() {
      // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. With an
      // INTEGER PRIMARY KEY id column, an item with id 0 gets a new key chosen by SQLite, while an
      // item with id 17 replaces any existing row 17.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `menu_item` (`id`,`apiId`,`menuId`,`title`,`url`,`creator`,`visible`,`typeId`,`img`,`description`,`featured`,`appFlowId`,`isWeb`,`category`,`language`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fifteen placeholders are bound in the same order as the column list in createQuery.
      // Several neighbouring columns share a type, such as title, url and creator, so a shifted
      // index would store values in the wrong column rather than fail.
      protected override fun bind(statement: SQLiteStatement, entity: MenuItemEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.apiId.toLong())
        statement.bindLong(3, entity.menuId.toLong())
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.creator)
        // SQLite has no boolean type, so visible, featured and isWeb are stored as 1 for true and
        // 0 for false; the read paths map any nonzero value back to true.
        val _tmp: Int = if (entity.visible) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.typeId)
        statement.bindText(9, entity.img)
        statement.bindText(10, entity.description)
        val _tmp_1: Int = if (entity.featured) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        statement.bindLong(12, entity.appFlowId.toLong())
        val _tmp_2: Int = if (entity.isWeb) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        statement.bindText(14, entity.category)
        statement.bindText(15, entity.language)
      }
    }
  }

  /**
   * insertAndReturnId returns the row id SQLite reports for the inserted row. The two flags ask
   * for a writable connection and a transaction.
   */
  public override suspend fun insertMenu(menu: MenuEntity): Long = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    val _result: Long = __insertAdapterOfMenuEntity.insertAndReturnId(_connection, menu)
    _result
  }

  /**
   * Writes the items one after another in list order within one transaction, so an exception
   * partway rolls back the earlier rows. With REPLACE, a later item sharing a key with an earlier
   * one in the same list overwrites it. An empty list writes nothing.
   */
  public override suspend fun insertMenuItems(items: List<MenuItemEntity>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfMenuItemEntity.insert(_connection, items)
  }

  /**
   * Runs the interface's default getMenuWithItems body inside one transaction, so every query that
   * body makes sees the same database state.
   */
  public override suspend fun getMenuWithItems(language: String): Pair<MenuEntity?, List<MenuItemEntity>> = performInTransactionSuspending(__db) {
    super@MenuDao_Impl.getMenuWithItems(language)
  }

  /**
   * Same transactional wrapping for getMenuWithAllItems; the body called is the interface's own,
   * not a query defined in this class.
   */
  public override suspend fun getMenuWithAllItems(language: String): Pair<MenuEntity?, List<MenuItemEntity>> = performInTransactionSuspending(__db) {
    super@MenuDao_Impl.getMenuWithAllItems(language)
  }

  /**
   * Wraps the interface's insertMenuWithItems body in one transaction. If any step throws, its
   * earlier writes are rolled back rather than left half done.
   */
  public override suspend fun insertMenuWithItems(menu: MenuEntity, items: List<MenuItemEntity>): Unit = performInTransactionSuspending(__db) {
    super@MenuDao_Impl.insertMenuWithItems(menu, items)
  }

  /**
   * deleteMenuWithItems likewise runs as one transaction, so its deletions take effect together
   * or, when the body throws, not at all.
   */
  public override suspend fun deleteMenuWithItems(language: String): Unit = performInTransactionSuspending(__db) {
    super@MenuDao_Impl.deleteMenuWithItems(language)
  }

  /**
   * Returns a menu row for the language, or null when there is none, using a read-only connection
   * without a transaction. LIMIT 1 has no ORDER BY, so if two rows share a language, the query
   * does not fix which one is returned.
   */
  public override suspend fun getMenuByLanguage(language: String): MenuEntity? {
    val _sql: String = "SELECT * FROM menu WHERE language = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        _argIndex = 2
        // Column positions are resolved by name once per call, before stepping, so the mapping
        // does not depend on the table's column order. A missing column throws instead of reading
        // the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        // step() is called at most once: true means a row was found and is mapped, and false
        // leaves the result null.
        val _result: MenuEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _result = MenuEntity(_tmpId,_tmpLanguage,_tmpLastUpdated)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, column lookup or
        // mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns all items of one menu, hidden ones included, sorted by typeId and then by id. typeId
   * is read as text, so text values sort character by character, placing "10" before "9". No
   * matching rows gives an empty list.
   */
  public override suspend fun getMenuItemsByMenuId(menuId: Int): List<MenuItemEntity> {
    val _sql: String = "SELECT * FROM menu_item WHERE menuId = ? ORDER BY typeId ASC, id ASC"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, menuId.toLong())
        _argIndex = 2
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt, "apiId")
        val _columnIndexOfMenuId: Int = getColumnIndexOrThrow(_stmt, "menuId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "featured")
        val _columnIndexOfAppFlowId: Int = getColumnIndexOrThrow(_stmt, "appFlowId")
        val _columnIndexOfIsWeb: Int = getColumnIndexOrThrow(_stmt, "isWeb")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        // Rows are appended in the order step() delivers them, which is the ORDER BY order, so
        // callers get the SQL sort without re-sorting.
        val _result: MutableList<MenuItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuItemEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpApiId: Int
          _tmpApiId = _stmt.getLong(_columnIndexOfApiId).toInt()
          val _tmpMenuId: Int
          _tmpMenuId = _stmt.getLong(_columnIndexOfMenuId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCreator: String
          _tmpCreator = _stmt.getText(_columnIndexOfCreator)
          val _tmpVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfVisible).toInt()
          // Any nonzero integer reads as true: 1 and 2 both give visible, and only 0 gives hidden.
          _tmpVisible = _tmp != 0
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpImg: String
          _tmpImg = _stmt.getText(_columnIndexOfImg)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpFeatured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfFeatured).toInt()
          _tmpFeatured = _tmp_1 != 0
          val _tmpAppFlowId: Int
          _tmpAppFlowId = _stmt.getLong(_columnIndexOfAppFlowId).toInt()
          val _tmpIsWeb: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWeb).toInt()
          _tmpIsWeb = _tmp_2 != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          // Arguments are positional and must follow MenuItemEntity's constructor order, which
          // this code lines up with the insert statement's column order.
          _item = MenuItemEntity(_tmpId,_tmpApiId,_tmpMenuId,_tmpTitle,_tmpUrl,_tmpCreator,_tmpVisible,_tmpTypeId,_tmpImg,_tmpDescription,_tmpFeatured,_tmpAppFlowId,_tmpIsWeb,_tmpCategory,_tmpLanguage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getMenuItemsByMenuId, but with visible = 1 in the WHERE clause, so items
   * stored with 0 are left out. A row holding 2 is also left out here, even though the mapper
   * would read it as true.
   */
  public override suspend fun getVisibleMenuItemsByMenuId(menuId: Int): List<MenuItemEntity> {
    val _sql: String =
        "SELECT * FROM menu_item WHERE menuId = ? AND visible = 1 ORDER BY typeId ASC, id ASC"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, menuId.toLong())
        _argIndex = 2
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt, "apiId")
        val _columnIndexOfMenuId: Int = getColumnIndexOrThrow(_stmt, "menuId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "featured")
        val _columnIndexOfAppFlowId: Int = getColumnIndexOrThrow(_stmt, "appFlowId")
        val _columnIndexOfIsWeb: Int = getColumnIndexOrThrow(_stmt, "isWeb")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _result: MutableList<MenuItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuItemEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpApiId: Int
          _tmpApiId = _stmt.getLong(_columnIndexOfApiId).toInt()
          val _tmpMenuId: Int
          _tmpMenuId = _stmt.getLong(_columnIndexOfMenuId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCreator: String
          _tmpCreator = _stmt.getText(_columnIndexOfCreator)
          val _tmpVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfVisible).toInt()
          _tmpVisible = _tmp != 0
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpImg: String
          _tmpImg = _stmt.getText(_columnIndexOfImg)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpFeatured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfFeatured).toInt()
          _tmpFeatured = _tmp_1 != 0
          val _tmpAppFlowId: Int
          _tmpAppFlowId = _stmt.getLong(_columnIndexOfAppFlowId).toInt()
          val _tmpIsWeb: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWeb).toInt()
          _tmpIsWeb = _tmp_2 != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          _item = MenuItemEntity(_tmpId,_tmpApiId,_tmpMenuId,_tmpTitle,_tmpUrl,_tmpCreator,_tmpVisible,_tmpTypeId,_tmpImg,_tmpDescription,_tmpFeatured,_tmpAppFlowId,_tmpIsWeb,_tmpCategory,_tmpLanguage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Narrows one menu's visible items to a single category. category is compared with =, so the
   * argument must match the stored text exactly. The two parameters are bound in order, menuId at
   * 1 and category at 2.
   */
  public override suspend fun getMenuItemsByCategory(menuId: Int, category: String): List<MenuItemEntity> {
    val _sql: String =
        "SELECT * FROM menu_item WHERE menuId = ? AND category = ? AND visible = 1 ORDER BY typeId ASC, id ASC"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, menuId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, category)
        _argIndex = 3
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt, "apiId")
        val _columnIndexOfMenuId: Int = getColumnIndexOrThrow(_stmt, "menuId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "featured")
        val _columnIndexOfAppFlowId: Int = getColumnIndexOrThrow(_stmt, "appFlowId")
        val _columnIndexOfIsWeb: Int = getColumnIndexOrThrow(_stmt, "isWeb")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _result: MutableList<MenuItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuItemEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpApiId: Int
          _tmpApiId = _stmt.getLong(_columnIndexOfApiId).toInt()
          val _tmpMenuId: Int
          _tmpMenuId = _stmt.getLong(_columnIndexOfMenuId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCreator: String
          _tmpCreator = _stmt.getText(_columnIndexOfCreator)
          val _tmpVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfVisible).toInt()
          _tmpVisible = _tmp != 0
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpImg: String
          _tmpImg = _stmt.getText(_columnIndexOfImg)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpFeatured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfFeatured).toInt()
          _tmpFeatured = _tmp_1 != 0
          val _tmpAppFlowId: Int
          _tmpAppFlowId = _stmt.getLong(_columnIndexOfAppFlowId).toInt()
          val _tmpIsWeb: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWeb).toInt()
          _tmpIsWeb = _tmp_2 != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          _item = MenuItemEntity(_tmpId,_tmpApiId,_tmpMenuId,_tmpTitle,_tmpUrl,_tmpCreator,_tmpVisible,_tmpTypeId,_tmpImg,_tmpDescription,_tmpFeatured,_tmpAppFlowId,_tmpIsWeb,_tmpCategory,_tmpLanguage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that runs this query when collected and again whenever menu_item is written
   * through this database, emitting a fresh list each time. Writes to the menu table alone do not
   * trigger a re-run. The false flag means the read is not wrapped in a transaction.
   */
  public override fun getVisibleMenuItemsFlow(menuId: Int): Flow<List<MenuItemEntity>> {
    val _sql: String =
        "SELECT * FROM menu_item WHERE menuId = ? AND visible = 1 ORDER BY typeId ASC, id ASC"
    return createFlow(__db, false, arrayOf("menu_item")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, menuId.toLong())
        _argIndex = 2
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt, "apiId")
        val _columnIndexOfMenuId: Int = getColumnIndexOrThrow(_stmt, "menuId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "featured")
        val _columnIndexOfAppFlowId: Int = getColumnIndexOrThrow(_stmt, "appFlowId")
        val _columnIndexOfIsWeb: Int = getColumnIndexOrThrow(_stmt, "isWeb")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _result: MutableList<MenuItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuItemEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpApiId: Int
          _tmpApiId = _stmt.getLong(_columnIndexOfApiId).toInt()
          val _tmpMenuId: Int
          _tmpMenuId = _stmt.getLong(_columnIndexOfMenuId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCreator: String
          _tmpCreator = _stmt.getText(_columnIndexOfCreator)
          val _tmpVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfVisible).toInt()
          _tmpVisible = _tmp != 0
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpImg: String
          _tmpImg = _stmt.getText(_columnIndexOfImg)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpFeatured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfFeatured).toInt()
          _tmpFeatured = _tmp_1 != 0
          val _tmpAppFlowId: Int
          _tmpAppFlowId = _stmt.getLong(_columnIndexOfAppFlowId).toInt()
          val _tmpIsWeb: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWeb).toInt()
          _tmpIsWeb = _tmp_2 != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          _item = MenuItemEntity(_tmpId,_tmpApiId,_tmpMenuId,_tmpTitle,_tmpUrl,_tmpCreator,_tmpVisible,_tmpTypeId,_tmpImg,_tmpDescription,_tmpFeatured,_tmpAppFlowId,_tmpIsWeb,_tmpCategory,_tmpLanguage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and mapping as getMenuByLanguage: a matching menu row, or null when none exists.
   */
  public override suspend fun getMenuEntityByLanguage(language: String): MenuEntity? {
    val _sql: String = "SELECT * FROM menu WHERE language = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        _argIndex = 2
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _result: MenuEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _result = MenuEntity(_tmpId,_tmpLanguage,_tmpLastUpdated)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of menu rows for the language rather than a yes or no: 0 when there are
   * none, 2 if two rows share it. COUNT(*) always yields one row, so the else branch only covers a
   * step() that finds nothing.
   */
  public override suspend fun hasMenuForLanguage(language: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM menu WHERE language = ?"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read by position 0 because the result has a single unnamed column.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects only menu_item columns (mi.*), so the by-name lookups below resolve to item columns,
   * not menu ones. The language filter applies to the joined menu's language, not the item's own
   * language column. Items must be both featured and visible, and results from all matching menus
   * are sorted together by typeId, then id.
   */
  public override suspend fun getFeaturedItems(language: String): List<MenuItemEntity> {
    val _sql: String =
        "SELECT mi.* FROM menu_item mi INNER JOIN menu m ON mi.menuId = m.id WHERE mi.featured = 1 AND mi.visible = 1 AND m.language = ? ORDER BY mi.typeId ASC, mi.id ASC"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        _argIndex = 2
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt, "apiId")
        val _columnIndexOfMenuId: Int = getColumnIndexOrThrow(_stmt, "menuId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "featured")
        val _columnIndexOfAppFlowId: Int = getColumnIndexOrThrow(_stmt, "appFlowId")
        val _columnIndexOfIsWeb: Int = getColumnIndexOrThrow(_stmt, "isWeb")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _result: MutableList<MenuItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuItemEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpApiId: Int
          _tmpApiId = _stmt.getLong(_columnIndexOfApiId).toInt()
          val _tmpMenuId: Int
          _tmpMenuId = _stmt.getLong(_columnIndexOfMenuId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCreator: String
          _tmpCreator = _stmt.getText(_columnIndexOfCreator)
          val _tmpVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfVisible).toInt()
          _tmpVisible = _tmp != 0
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpImg: String
          _tmpImg = _stmt.getText(_columnIndexOfImg)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpFeatured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfFeatured).toInt()
          _tmpFeatured = _tmp_1 != 0
          val _tmpAppFlowId: Int
          _tmpAppFlowId = _stmt.getLong(_columnIndexOfAppFlowId).toInt()
          val _tmpIsWeb: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWeb).toInt()
          _tmpIsWeb = _tmp_2 != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          _item = MenuItemEntity(_tmpId,_tmpApiId,_tmpMenuId,_tmpTitle,_tmpUrl,_tmpCreator,_tmpVisible,_tmpTypeId,_tmpImg,_tmpDescription,_tmpFeatured,_tmpAppFlowId,_tmpIsWeb,_tmpCategory,_tmpLanguage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists each category of a menu's visible items once, via DISTINCT. There is no ORDER BY, so the
   * list order is not fixed, and a category whose items are all hidden does not appear.
   */
  public override suspend fun getAvailableCategories(menuId: Int): List<String> {
    val _sql: String =
        "SELECT DISTINCT category FROM menu_item WHERE menuId = ? AND visible = 1"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, menuId.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Column 0 is the single selected column, category.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null in two cases that callers cannot tell apart: no menu for the language, or a menu
   * whose lastUpdated is NULL. Otherwise it returns the stored value of a matching row.
   */
  public override suspend fun getMenuLastUpdated(language: String): Long? {
    val _sql: String = "SELECT lastUpdated FROM menu WHERE language = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every menu row with this language on a writable connection inside a transaction. The
   * statement touches only the menu table, and a language with no rows changes nothing.
   */
  public override suspend fun deleteMenuByLanguage(language: String): Unit {
    val _sql: String = "DELETE FROM menu WHERE language = ?"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        // A single step() executes the DELETE; there are no result rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes all items whose menuId matches, hidden ones included; a menuId with no items changes
   * nothing.
   */
  public override suspend fun deleteMenuItems(menuId: Int): Unit {
    val _sql: String = "DELETE FROM menu_item WHERE menuId = ?"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, menuId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports that this DAO needs no type converters, since every column is mapped with plain long
     * and text binds.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
