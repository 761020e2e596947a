/*
 * Wraps a single value of any type, with data defaulting to null and a nullable message.
 */
package asd.esa.domain.model

class DataResponse<T>(
    val data: T? = null,
    val message: String?,
    val success: Boolean,
)
