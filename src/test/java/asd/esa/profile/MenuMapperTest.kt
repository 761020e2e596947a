/*
 * Checks that MenuMapper gives each menu item the same NavigationAction whether it is mapped
 * straight from the server DTO or through the entity and rows stored for the cache. The items and
 * expected lists pair up by position. menu puts the first four items under features and the rest
 * under tools, with every other category empty, and it is built for "es", "EN" and "pt" so the
 * language code's case and value do not change the targets.
 */
package asd.esa.profile

import asd.esa.data.remote.dto.MenuItemDto
import asd.esa.data.remote.dto.MenuResponseDto
import asd.esa.data.remote.mapper.MenuMapper
import asd.esa.domain.model.MenuCategory
import asd.esa.domain.model.NavigationAction
import org.junit.Assert.assertEquals
import org.junit.Test

class MenuMapperTest {
    private val mapper = MenuMapper()

    /**
     * The positional arguments after id are fixed; only the url, flow, featured and web values
     * differ between items.
     */
    private fun item(id: Int, url: String = "", flow: Int = 0, web: Boolean = false, featured: Boolean = false) =
        MenuItemDto(id, "item $id", url, "ESA", true, "1", "", "", featured, flow, web)

    /**
     * Item 2's upper-case ".PDF" ending becomes a PDF action, while item 3, whose ".pdf" is
     * followed by a query string, stays a web link. Flows 1, 4, 5 and 8 map to their screens.
     */
    private val items = listOf(
        item(1, url = "https://x.example/page", web = true),
        item(2, url = "https://x.example/guide.PDF", web = true),
        item(3, url = "https://x.example/guide.pdf?x=1", web = true),
        item(4, url = "", flow = 4, web = true), // a web item without a link has no target
        item(5, flow = 1), item(6, flow = 4), item(7, flow = 5), item(8, flow = 8, featured = true),
        item(9, flow = 3), // no screen of its own: home
        item(10, flow = 0),
    )
    private val expected = listOf(
        NavigationAction.OpenWebUrl("https://x.example/page"),
        NavigationAction.OpenPdfUrl("https://x.example/guide.PDF"),
        NavigationAction.OpenWebUrl("https://x.example/guide.pdf?x=1"),
        NavigationAction.None,
        NavigationAction.NavigateToScreen("audio"),
        NavigationAction.NavigateToScreen("songs"),
        NavigationAction.NavigateToScreen("pray_list"),
        NavigationAction.NavigateToScreen("settings"),
        NavigationAction.NavigateToScreen("home"),
        NavigationAction.None,
    )

    private fun menu(language: String) = MenuResponseDto(
        1, language, features = items.take(4), audios = emptyList(), devotionals = emptyList(), videos = emptyList(),
        tools = items.drop(4), sketches = emptyList(), others = emptyList(), ministries = emptyList(),
        apps = emptyList(), kids = emptyList(), youths = emptyList()
    )

    @Test
    fun eachItemGetsItsTargetFreshAndFromTheCache() {
        for (language in listOf("es", "EN", "pt")) {
            val fresh = mapper.dtoToDomain(menu(language))
            // The fresh mapping keeps every MenuCategory as a key in enum order, including the
            // empty ones.
            assertEquals(MenuCategory.values().toList(), fresh.categories.keys.toList())
            assertEquals(expected, fresh.categories.values.flatten().map { it.navigationAction })

            // the cached menu navigates the same way and keeps only the categories that hold items
            val (entity, rows) = mapper.dtoToEntity(menu(language))
            val cached = mapper.entityToDomain(entity, rows)
            assertEquals(listOf(MenuCategory.FEATURES, MenuCategory.TOOLS), cached.categories.keys.toList())
            assertEquals(expected, cached.categories.values.flatten().map { it.navigationAction })
            // Only item 8 was built as featured, so the flag survives the round trip through the
            // cache rows.
            assertEquals(listOf(8), cached.categories.values.flatten().filter { it.isFeatured }.map { it.id })
        }
    }
}
