package com.bravilia.core.models

/**
 * Body of a lessons API response: the items are in data.
 */
class ResponseData<T>(
    val data: List<T>? = null,
    val message: String? = null,
    val success: Boolean = false
)
