/*
 * Possible outcomes of a purchase attempt: success, error or cancellation.
 */
package asd.esa.billing.model

enum class BillingPurchaseStatus {
    SUCCESS,
    ERROR,
    CANCELED
}
