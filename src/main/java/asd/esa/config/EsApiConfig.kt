/*
 * Holds one immutable configuration record: display title and color, quarter fields, latest
 * version name and code with update flags, alert flags next to their alert objects, lesson code
 * lists, language and a published flag.
 */
package asd.esa.config

import com.bravilia.core.models.ConfigCode

data class EsApiConfig(
    val id: Int,
    val idEs: Int,
    val title: String,
    val color: String,
    val quarterText: String,
    val quarterNumber: Int,
    val quarter: String,
    val latestVersionName: String,
    val latestVersionCode: Int,
    val forceUpdate: Boolean,
    val helpVideos: String,
    val helpLesson: HelpLesson?,
    val mission: String,
    val adultLessons: List<ConfigCode>,
    val egwLessons: List<ConfigCode>,
    val egwHasAlert: Boolean,
    val appHasAlert: Boolean,
    val egwAlert: AppAlert,
    val appAlert: AppAlert,
    val googleUpdate: Boolean,
    val flexibleUpdate: Boolean,
    val language: String,
    val published: Boolean
)
