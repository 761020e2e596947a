/*
 * Holds a fixed, in-memory list of thirteen ConfigLessonEntity values built directly in code,
 * without reading from any database or network.
 */
package asd.esa.presentation.ui.lesson.fake

import asd.esa.data.local.entity.ConfigLessonEntity

/**
 * Entries run in order: the first two arguments and the fourth string match each entry's position
 * from 1 to 13, the date labels cover consecutive seven-day spans with no gaps, each color is a
 * distinct #RRGGBB string, and the last two arguments are 1 in every entry.
 */
val fakeLessonConfigList = listOf(
    ConfigLessonEntity(1, 1, "29 de diciembre - 4 de enero", "1", "#FF0000", "Title 1", 1, 1),
    ConfigLessonEntity(2, 2, "5 de enero - 11 de enero", "2", "#00FF00", "Title 2", 1, 1),
    ConfigLessonEntity(3, 3, "12 de enero - 18 de enero", "3", "#0000FF", "Title 3", 1, 1),
    ConfigLessonEntity(4, 4, "19 de enero - 25 de enero", "4", "#FFFF00", "Title 4", 1, 1),
    ConfigLessonEntity(5, 5, "26 de enero - 1 de febrero", "5", "#FF00FF", "Title 5", 1, 1),
    ConfigLessonEntity(6, 6, "2 de febrero - 8 de febrero", "6", "#00FFFF", "Title 6", 1, 1),
    ConfigLessonEntity(7, 7, "9 de febrero - 15 de febrero", "7", "#800000", "Title 7", 1, 1),
    ConfigLessonEntity(8, 8, "16 de febrero - 22 de febrero", "8", "#808000", "Title 8", 1, 1),
    ConfigLessonEntity(9, 9, "23 de febrero - 1 de marzo", "9", "#008000", "Title 9", 1, 1),
    ConfigLessonEntity(10, 10, "2 de marzo - 8 de marzo", "10", "#800080", "Title 10", 1, 1),
    ConfigLessonEntity(11, 11, "9 de marzo - 15 de marzo", "11", "#008080", "Title 11", 1, 1),
    ConfigLessonEntity(12, 12, "16 de marzo - 22 de marzo", "12", "#808080", "Title 12", 1, 1),
    ConfigLessonEntity(13, 13, "23 de marzo - 29 de marzo", "13", "#C0C0C0", "Title 13", 1, 1),
)
