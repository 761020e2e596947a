/*
 * Converts analytics parameters into a Firebase Bundle for sending and into a plain map for debug
 * logging.
 */
package asd.esa.data.analytics

import android.os.Bundle
import asd.esa.domain.analytics.AnalyticsParameter
import asd.esa.domain.analytics.AnalyticsValue
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsEventMapper
@Inject
constructor() {
    // Boolean flags are stored as Long 1 or 0. With duplicate keys, the later put overwrites the
    // earlier one.
    fun toBundle(parameters: List<AnalyticsParameter>): Bundle =
        Bundle().apply {
            parameters.forEach { parameter ->
                when (val value = parameter.value) {
                    is AnalyticsValue.Text -> putString(parameter.key, value.value)
                    is AnalyticsValue.Integer -> putLong(parameter.key, value.value)
                    is AnalyticsValue.Decimal -> putDouble(parameter.key, value.value)
                    is AnalyticsValue.BooleanFlag -> putLong(parameter.key, if (value.value) 1 else 0)
                }
            }
        }

    // Unlike toBundle, this keeps booleans as true or false. The last parameter wins on duplicate
    // keys.
    fun toDebugMap(parameters: List<AnalyticsParameter>): Map<String, Any> =
        parameters.associate { parameter ->
            parameter.key to
                when (val value = parameter.value) {
                    is AnalyticsValue.Text -> value.value
                    is AnalyticsValue.Integer -> value.value
                    is AnalyticsValue.Decimal -> value.value
                    is AnalyticsValue.BooleanFlag -> value.value
                }
        }
}
