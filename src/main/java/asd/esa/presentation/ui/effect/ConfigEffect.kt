/*
 * A closed set of one-off outcomes from loading configuration; only the failure case carries data,
 * its Throwable.
 */
package asd.esa.presentation.ui.effect

sealed class ConfigEffect {
    data object NoInternetConnection : ConfigEffect()

    data object ConfigLoadedSuccessfully : ConfigEffect()

    data class ConfigLoadFailed(val error: Throwable) : ConfigEffect()
}
