package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject

/**
 * Test code only: Google Play's side of a purchase the user has paid for. The billing stand-in never
 * sells anything; a test plays such a purchase to the app's listener, as Play does when a purchase flow
 * ends with payment. It lives in the stand-in's package because Purchase's constructor is package-private.
 */
fun paidPurchase(productId: String, token: String, acknowledged: Boolean = false): Purchase = Purchase(
    JSONObject()
        .put("orderId", "GPA.$token")
        .put("packageName", "asd.esa")
        .put("productIds", JSONArray().put(productId))
        .put("purchaseTime", System.currentTimeMillis())
        .put("purchaseState", Purchase.PurchaseState.PURCHASED)
        .put("purchaseToken", token)
        .put("acknowledged", acknowledged)
        .put("autoRenewing", true)
        .toString(),
    "test-signature",
)

fun PurchasesUpdatedListener.deliverPaid(vararg purchases: Purchase) = onPurchasesUpdated(
    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
    purchases.toMutableList(),
)
