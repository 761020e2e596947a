/*
 * Reads and writes a per-language menu and its items through Room, with items linked to a menu row
 * by menuId. Inserts replace rows on conflict. The default methods chain the generated queries so
 * that a menu lookup plus its item read, or an item delete plus a menu delete, runs in one
 * transaction.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import asd.esa.data.local.entity.MenuEntity
import asd.esa.data.local.entity.MenuItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MenuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMenu(menu: MenuEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMenuItems(items: List<MenuItemEntity>)

    @Transaction
    suspend fun insertMenuWithItems(menu: MenuEntity, items: List<MenuItemEntity>) {
        insertMenu(menu)
        // Every item is copied with menuId set to menu.id, so the rows join to this menu whatever
        // menuId they carried in.
        insertMenuItems(items.map { it.copy(menuId = menu.id) })
    }

    @Transaction
    suspend fun getMenuWithItems(language: String): Pair<MenuEntity?, List<MenuItemEntity>> {
        val menu = getMenuEntityByLanguage(language)
        // With no menu for the language the item query is skipped, giving Pair(null, emptyList()).
        val items = menu?.let { getVisibleMenuItemsByMenuId(it.id) } ?: emptyList()
        return Pair(menu, items)
    }

    /**
     * Only rows with visibility = 1 are returned; getMenuWithAllItems uses the unfiltered query
     * below.
     */
    @Query("SELECT * FROM menu_items WHERE menuId = :menuId AND visibility = 1 ORDER BY category, displayOrder, name")
    suspend fun getVisibleMenuItemsByMenuId(menuId: Int): List<MenuItemEntity>

    @Query("SELECT * FROM menu_items WHERE menuId = :menuId ORDER BY category, displayOrder, name")
    suspend fun getMenuItemsByMenuId(menuId: Int): List<MenuItemEntity>

    @Query("SELECT * FROM menu WHERE language = :language LIMIT 1")
    suspend fun getMenuEntityByLanguage(language: String): MenuEntity?

    @Query("SELECT DISTINCT category FROM menu_items WHERE menuId = :menuId AND visibility = 1 ORDER BY displayOrder")
    suspend fun getAvailableCategories(menuId: Int): List<String>

    @Query("SELECT * FROM menu_items WHERE menuId = :menuId AND category = :category AND visibility = 1 ORDER BY displayOrder, name")
    suspend fun getMenuItemsByCategory(menuId: Int, category: String): List<MenuItemEntity>

    @Query("DELETE FROM menu WHERE language = :language")
    suspend fun deleteMenuByLanguage(language: String)

    @Query("DELETE FROM menu_items WHERE menuId = :menuId")
    suspend fun deleteMenuItems(menuId: Int)

    @Transaction
    suspend fun deleteMenuWithItems(language: String) {
        // Items are deleted first, then the menu rows; if the language has no menu, nothing is
        // deleted.
        getMenuEntityByLanguage(language)?.let { menu ->
            deleteMenuItems(menu.id)
            deleteMenuByLanguage(language)
        }
    }

    @Query("SELECT lastUpdated FROM menu WHERE language = :language LIMIT 1")
    suspend fun getMenuLastUpdated(language: String): Long?

    @Query("SELECT * FROM menu WHERE language = :language LIMIT 1")
    suspend fun getMenuByLanguage(language: String): MenuEntity?

    @Query("SELECT id FROM menu WHERE language = :language LIMIT 1")
    suspend fun hasMenuForLanguage(language: String): Int?

    @Query("SELECT menu_items.* FROM menu_items INNER JOIN menu ON menu_items.menuId = menu.id WHERE menu.language = :language AND menu_items.visibility = 1 AND menu_items.isRecommendation = 1 ORDER BY menu_items.displayOrder")
    suspend fun getFeaturedItems(language: String): List<MenuItemEntity>

    /**
     * This is not a suspend function: Room re-runs the query and emits a new list whenever
     * menu_items changes, for as long as the Flow is collected.
     */
    @Query("SELECT * FROM menu_items WHERE menuId = :menuId AND visibility = 1 ORDER BY category, displayOrder, name")
    fun getVisibleMenuItemsFlow(menuId: Int): Flow<List<MenuItemEntity>>

    @Transaction
    suspend fun getMenuWithAllItems(language: String): Pair<MenuEntity?, List<MenuItemEntity>> {
        val menu = getMenuEntityByLanguage(language)
        val items = menu?.let { getMenuItemsByMenuId(it.id) } ?: emptyList()
        return Pair(menu, items)
    }

    suspend fun isMenuExpired(language: String, maxAgeMillis: Long): Boolean {
        // A language with no stored menu counts as expired.
        val lastUpdated = getMenuLastUpdated(language) ?: return true
        // The comparison is strictly greater: with lastUpdated 1000, maxAgeMillis 3000 and now
        // 4000, the age equals the limit and the menu is still fresh; at 4001 it is expired.
        return System.currentTimeMillis() - lastUpdated > maxAgeMillis
    }
}
