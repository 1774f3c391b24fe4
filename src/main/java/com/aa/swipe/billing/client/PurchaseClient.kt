/*
 * Contract for a purchase client. Callers register suspend callbacks for purchases, tokens and
 * errors, start a purchase from an Activity, and end the connection when finished. purchaseUpdates
 * holds the latest result.
 */
package com.aa.swipe.billing.client

import android.app.Activity
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.StateFlow
import purchase.PurchaseResult
import purchase.PurchaseType

interface PurchaseClient {
    /**
     * A StateFlow always holds one current value, and the nullable type lets that value be empty.
     */
    val purchaseUpdates: StateFlow<PurchaseResult?>

    fun setPurchasesCallback(onComplete: suspend (List<Purchase>) -> Unit)

    fun setTokenCallback(onComplete: suspend (String?) -> Unit)

    fun setErrorCallback(onComplete: suspend (String?) -> Unit)

    fun endConnection()

    /**
     * Only activity, purchaseType and sku are required; the rate-card, offer and promo arguments
     * may be null.
     */
    fun launchPurchaseFlow(
        activity: Activity,
        purchaseType: PurchaseType,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerTag: String?,
        promoId: String?,
    )
}
