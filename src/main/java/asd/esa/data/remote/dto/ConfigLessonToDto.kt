/*
 * Maps a ConfigAppDomain into the local ConfigAppEntity, copying each field across by name.
 */
package asd.esa.data.remote.dto

import asd.esa.data.local.entity.ConfigAppEntity
import asd.esa.domain.model.ConfigAppDomain

/**
 * Named arguments keep same-named fields paired whatever their order. No lesson lists are passed,
 * so only scalar settings reach the entity.
 */
fun ConfigAppDomain.toEntityDto() =
	ConfigAppEntity(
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
		egwHasAlert = egwHasAlert,
	)
