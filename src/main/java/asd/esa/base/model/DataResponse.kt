/*
 * Wraps a reply with optional data, a message and a success flag.
 */
package asd.esa.base.model

class DataResponse<T>(
        val data: T? = null,
        val message: String,
        val success: Boolean
)
