/*
 * List callbacks to refresh a lesson, open one with its version code, or pick a menu entry.
 */
package asd.esa.auxiliar.interfaces

import asd.esa.auxiliar.menus.DataModelMenu

interface OnClickMenu {
    fun onRefresh(pos: Int, lessonNumber: String)
    fun selectLesson(position: Int, versionCode: String, isMeditations: Boolean)
    fun selectMenu(data: DataModelMenu)
}
