/*
 * Converts a menu between its network response, its stored form and the domain model. The response
 * and the domain Menu both group items by category. The stored form is one MenuEntity plus a flat
 * item list, where each row carries its category name, menu id and language. An item's
 * NavigationAction is never stored: it is rebuilt from isWeb, url and appFlowId whenever a domain
 * item is made, by the same rules on both paths, so dtoToEntity must keep those fields for
 * entityToDomain to give the same result.
 */
package asd.esa.data.remote.mapper

import asd.esa.data.local.entity.MenuEntity
import asd.esa.data.local.entity.MenuItemEntity
import asd.esa.data.remote.dto.MenuItemDto
import asd.esa.data.remote.dto.MenuResponseDto
import asd.esa.domain.model.Menu
import asd.esa.domain.model.MenuCategory
import asd.esa.domain.model.MenuItem
import asd.esa.domain.model.NavigationAction
import asd.esa.presentation.navigation.Screen
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, so one shared instance can serve every caller.
 */
@Singleton
class MenuMapper @Inject constructor() {

    /**
     * Builds all eleven category keys even when a list is empty, so a Menu from this path always
     * holds every category listed here; each item gets the menu's language for route lookup.
     */
    fun dtoToDomain(dto: MenuResponseDto): Menu {
        return Menu(
            id = dto.id,
            language = dto.language,
            categories = mapOf(
                MenuCategory.FEATURES to dto.features.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.AUDIOS to dto.audios.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.DEVOTIONALS to dto.devotionals.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.VIDEOS to dto.videos.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.TOOLS to dto.tools.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.SKETCHES to dto.sketches.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.OTHERS to dto.others.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.MINISTRIES to dto.ministries.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.APPS to dto.apps.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.KIDS to dto.kids.map { itemDtoToDomain(it, dto.language) },
                MenuCategory.YOUTHS to dto.youths.map { itemDtoToDomain(it, dto.language) }
            )
        )
    }

    /**
     * Returns the menu row and its items separately; items are flattened in the fixed category
     * order below and tagged with MenuCategory.categoryName so entityToDomain can group them back.
     */
    fun dtoToEntity(dto: MenuResponseDto): Pair<MenuEntity, List<MenuItemEntity>> {
        val menuEntity = MenuEntity(
            id = dto.id,
            language = dto.language
        )

        val items = mutableListOf<MenuItemEntity>()

        items.addAll(dto.features.map { itemDtoToEntity(it, dto.id, MenuCategory.FEATURES.categoryName, dto.language) })
        items.addAll(dto.audios.map { itemDtoToEntity(it, dto.id, MenuCategory.AUDIOS.categoryName, dto.language) })
        items.addAll(dto.devotionals.map { itemDtoToEntity(it, dto.id, MenuCategory.DEVOTIONALS.categoryName, dto.language) })
        items.addAll(dto.videos.map { itemDtoToEntity(it, dto.id, MenuCategory.VIDEOS.categoryName, dto.language) })
        items.addAll(dto.tools.map { itemDtoToEntity(it, dto.id, MenuCategory.TOOLS.categoryName, dto.language) })
        items.addAll(dto.sketches.map { itemDtoToEntity(it, dto.id, MenuCategory.SKETCHES.categoryName, dto.language) })
        items.addAll(dto.others.map { itemDtoToEntity(it, dto.id, MenuCategory.OTHERS.categoryName, dto.language) })
        items.addAll(dto.ministries.map { itemDtoToEntity(it, dto.id, MenuCategory.MINISTRIES.categoryName, dto.language) })
        items.addAll(dto.apps.map { itemDtoToEntity(it, dto.id, MenuCategory.APPS.categoryName, dto.language) })
        items.addAll(dto.kids.map { itemDtoToEntity(it, dto.id, MenuCategory.KIDS.categoryName, dto.language) })
        items.addAll(dto.youths.map { itemDtoToEntity(it, dto.id, MenuCategory.YOUTHS.categoryName, dto.language) })

        // A response with every list empty yields a menu row with an empty item list.
        return Pair(menuEntity, items)
    }

    /**
     * Reverses dtoToEntity, but only categories with at least one stored item get a key, unlike
     * dtoToDomain.
     */
    fun entityToDomain(menuEntity: MenuEntity, itemEntities: List<MenuItemEntity>): Menu {
        // Groups by the stored category string, keeping the order of itemEntities inside each
        // group; mapKeys then turns each string into a MenuCategory, and if two strings turn into
        // the same category only the last group is kept.
        val categoriesMap = itemEntities.groupBy { it.category }

        return Menu(
            id = menuEntity.id,
            language = menuEntity.language,
            categories = categoriesMap.mapKeys { MenuCategory.fromString(it.key) }
                .mapValues { (_, items) -> items.map { itemEntityToDomain(it) } }
        )
    }

    /**
     * Picks the action first: a web item with a url opens that url, a non-web item with a positive
     * appFlowId opens an in-app screen, and anything else does nothing.
     */
    private fun itemDtoToDomain(dto: MenuItemDto, language: String): MenuItem {
        val navigationAction = when {
            dto.isWeb && dto.url.isNotEmpty() -> {
                // The suffix check ignores case, so "files/guide.PDF" becomes OpenPdfUrl, while
                // "files/guide.pdf?x=1" does not end with the suffix and becomes OpenWebUrl.
                if (dto.url.endsWith(".pdf", ignoreCase = true)) {
                    NavigationAction.OpenPdfUrl(dto.url)
                } else {
                    NavigationAction.OpenWebUrl(dto.url)
                }
            }
            // A web item with an empty url fails the first branch and, being web, this one too, so
            // it ends as None; an appFlowId of 0 or below also gives None.
            !dto.isWeb && dto.appFlowId > 0 -> {
                // Map appFlowId to app screen route
                NavigationAction.NavigateToScreen(
                    mapAppFlowIdToRoute(dto.appFlowId, language)
                )
            }
            else -> NavigationAction.None
        }

        return MenuItem(
            id = dto.id,
            title = dto.title,
            url = dto.url,
            creator = dto.creator,
            visible = dto.visible,
            typeId = dto.typeId,
            img = dto.img,
            description = dto.description,
            isFeatured = dto.featured,
            navigationAction = navigationAction
        )
    }

    /**
     * Keeps appFlowId and isWeb, which the domain item drops, because itemEntityToDomain needs
     * them to rebuild the action; the DTO id is stored as apiId.
     */
    private fun itemDtoToEntity(dto: MenuItemDto, menuId: Int, category: String, language: String): MenuItemEntity {
        return MenuItemEntity(
            apiId = dto.id,
            menuId = menuId,
            title = dto.title,
            url = dto.url,
            creator = dto.creator,
            visible = dto.visible,
            typeId = dto.typeId,
            img = dto.img,
            description = dto.description,
            featured = dto.featured,
            appFlowId = dto.appFlowId,
            isWeb = dto.isWeb,
            category = category,
            language = language
        )
    }

    /**
     * Public, and applies the same action rules as itemDtoToDomain, but reads the language from
     * the row itself rather than from the menu.
     */
    fun itemEntityToDomain(entity: MenuItemEntity): MenuItem {
        val navigationAction = when {
            entity.isWeb && entity.url.isNotEmpty() -> {
                if (entity.url.endsWith(".pdf", ignoreCase = true)) {
                    NavigationAction.OpenPdfUrl(entity.url)
                } else {
                    NavigationAction.OpenWebUrl(entity.url)
                }
            }
            !entity.isWeb && entity.appFlowId > 0 -> {
                NavigationAction.NavigateToScreen(
                    mapAppFlowIdToRoute(entity.appFlowId, entity.language)
                )
            }
            else -> NavigationAction.None
        }

        // The domain id comes from apiId, so an item keeps the same id whether it is built from
        // the response or from storage.
        return MenuItem(
            id = entity.apiId,
            title = entity.title,
            url = entity.url,
            creator = entity.creator,
            visible = entity.visible,
            typeId = entity.typeId,
            img = entity.img,
            description = entity.description,
            isFeatured = entity.featured,
            navigationAction = navigationAction
        )
    }

    /**
     * Maps API appFlowId to app navigation routes based on language
     */
    private fun mapAppFlowIdToRoute(appFlowId: Int, language: String): String {
        // Unmapped ids fall back to the home route
        return when (language.lowercase()) {
            "es" -> {
                // Spanish mapping
                when (appFlowId) {
                    // Each language branch holds these same four ids, so appFlowId 4 gives SONGS
                    // for "es", "EN" or "fr" alike, and appFlowId 2 gives HOME in every branch.
                    1 -> Screen.AUDIO.route
                    4 -> Screen.SONGS.route
                    5 -> Screen.PRAY_LIST.route
                    8 -> Screen.SETTINGS.route
                    else -> Screen.HOME.route
                }
            }
            "en" -> {
                // English mapping
                when (appFlowId) {
                    1 -> Screen.AUDIO.route
                    4 -> Screen.SONGS.route
                    5 -> Screen.PRAY_LIST.route
                    8 -> Screen.SETTINGS.route
                    else -> Screen.HOME.route
                }
            }
            else -> {
                // Default to Spanish
                when (appFlowId) {
                    1 -> Screen.AUDIO.route
                    4 -> Screen.SONGS.route
                    5 -> Screen.PRAY_LIST.route
                    8 -> Screen.SETTINGS.route
                    else -> Screen.HOME.route
                }
            }
        }
    }
}
