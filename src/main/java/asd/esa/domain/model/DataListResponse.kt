/*
 * Wraps a list of any type. Being a plain class, not a data class, it compares by reference.
 */
package asd.esa.domain.model

/**
 * Data defaults to null when omitted, and message may be null.
 */
class DataListResponse<T>(
    val data: List<T>? = null,
    val message: String?,
    val success: Boolean,
)
