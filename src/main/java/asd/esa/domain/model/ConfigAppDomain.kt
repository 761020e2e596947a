/*
 * Holds one immutable configuration record as a Kotlin data class, so equals, hashCode and copy
 * work on all its fields by value. Its two lesson lists nest ConfigLessonDomain entries.
 */
package asd.esa.domain.model

/**
 * Only cover may be null; every other field, the lists included, has no default and must be
 * supplied.
 */
data class ConfigAppDomain(
    val id: Int,
    val language: String,
    val title: String,
    val color: String,
    val quarterText: String,
    val quarterNumber: Int,
    val quarter: String,
    val cover: String?,
    val latestVersionName: String,
    val latestVersionCode: Int,
    val forceUpdate: Boolean,
    val flexibleUpdate: Boolean,
    val googleUpdate: Boolean,
    val helpVideos: String,
    val mission: String,
    val published: Boolean,
    val year: Int,
    val idEs: Long,
    val appHasAlert: Boolean,
    val egwHasAlert: Boolean,
    val adultLessons: List<ConfigLessonDomain>,
    val egwLessons: List<ConfigLessonDomain>,

    )
