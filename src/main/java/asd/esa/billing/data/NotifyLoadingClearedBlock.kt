/*
 * Invokes the repository's loading callback, if one is set; otherwise does nothing.
 */
package asd.esa.billing.data

internal fun notifyLoadingClearedBlock(repository: GooglePlayBillingRepository) {
    repository.loadingCallback?.invoke()
}
