package asd.esa.data.remote.mapper

import asd.esa.data.local.entity.ConfigAppEntity
import asd.esa.data.local.entity.ConfigLessonEntity
import asd.esa.data.remote.dto.ConfigAppDto
import asd.esa.data.remote.dto.ConfigLessonDto
import asd.esa.data.remote.dto.ConfigResponseDto
import asd.esa.domain.model.ConfigAppDomain
import asd.esa.domain.model.ConfigLessonDomain
import asd.esa.domain.model.ConfigResponse

/**
 * An empty data list gives a response with an empty list, and message and success pass through
 * unchanged.
 */
fun ConfigResponseDto.toDomain(): ConfigResponse = ConfigResponse(
    data = data.map { it.toDomain() },
    message = message,
    success = success
)

/**
 * The nested adultLessons and egwLessons lists are mapped element by element in their original
 * order, and every other field is copied as is.
 */
fun ConfigAppDto.toDomain(): ConfigAppDomain = ConfigAppDomain(
    id = id,
    language = language,
    title = title,
    color = color,
    quarterText = quarterText,
    quarterNumber = quarterNumber,
    quarter = quarter,
    cover = cover,
    latestVersionName = latestVersionName,
    latestVersionCode = latestVersionCode,
    forceUpdate = forceUpdate,
    flexibleUpdate = flexibleUpdate,
    googleUpdate = googleUpdate,
    helpVideos = helpVideos,
    mission = mission,
    published = published,
    year = year,
    idEs = idEs,
    appHasAlert = appHasAlert,
    egwHasAlert = egwHasAlert,
    adultLessons = adultLessons.map { it.toDomain() },
    egwLessons = egwLessons.map { it.toDomain() }
)

fun ConfigLessonDto.toDomain(): ConfigLessonDomain = ConfigLessonDomain(
    id = id,
    configId = configId,
    date = date,
    lessonNumber = lessonNumber,
    remoteColor = remoteColor,
    title = title,
    versionCode = versionCode,
    lessonType = lessonType
)

/**
 * The entity keeps no adultLessons or egwLessons, so lessons must be converted on their own with
 * the lesson mappers below before they can be stored.
 */
fun ConfigAppDomain.toEntity(): ConfigAppEntity = ConfigAppEntity(
    idEs = idEs,
    id = id,
    language = language,
    title = title,
    color = color,
    quarterText = quarterText,
    quarterNumber = quarterNumber,
    cover = cover,
    quarter = quarter,
    latestVersionName = latestVersionName,
    latestVersionCode = latestVersionCode,
    forceUpdate = forceUpdate,
    flexibleUpdate = flexibleUpdate,
    googleUpdate = googleUpdate,
    helpVideos = helpVideos,
    mission = mission,
    published = published,
    year = year,
    appHasAlert = appHasAlert,
    egwHasAlert = egwHasAlert
)

/**
 * This copies the same eight fields as the DTO-to-domain lesson mapper, so a lesson keeps its
 * configId and lessonType through both steps.
 */
fun ConfigLessonDomain.toEntity(): ConfigLessonEntity = ConfigLessonEntity(
    id = id,
    configId = configId,
    date = date,
    lessonNumber = lessonNumber,
    remoteColor = remoteColor,
    title = title,
    versionCode = versionCode,
    lessonType = lessonType
)


// Domain -> Entity
fun ConfigAppDomain.toEntityDto(): ConfigAppEntity = ConfigAppEntity(
    idEs = idEs,
    id = id,
    language = language,
    title = title,
    color = color,
    quarterText = quarterText,
    quarterNumber = quarterNumber,
    cover = cover,
    quarter = quarter,
    latestVersionName = latestVersionName,
    latestVersionCode = latestVersionCode,
    forceUpdate = forceUpdate,
    flexibleUpdate = flexibleUpdate,
    googleUpdate = googleUpdate,
    helpVideos = helpVideos,
    mission = mission,
    published = published,
    year = year,
    appHasAlert = appHasAlert,
    egwHasAlert = egwHasAlert
)

/**
 * This builds the same entity field for field as ConfigLessonDomain.toEntity, and the list
 * overload below calls this variant.
 */
fun ConfigLessonDomain.toEntityDto(): ConfigLessonEntity = ConfigLessonEntity(
    id = id,
    configId = configId,
    date = date,
    lessonNumber = lessonNumber,
    remoteColor = remoteColor,
    title = title,
    versionCode = versionCode,
    lessonType = lessonType
)

/**
 * Each lesson is mapped in order, and an empty list gives an empty list.
 */
fun List<ConfigLessonDomain>.toEntityDto(): List<ConfigLessonEntity> =
    map { it.toEntityDto() }
