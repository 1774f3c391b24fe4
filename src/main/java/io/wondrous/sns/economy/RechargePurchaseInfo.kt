/*
 * Parcelable record of one recharge purchase: order and product ids, SKU, cost and currency.
 */
package io.wondrous.sns.economy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargePurchaseInfo(
    val tmgOrderId: String,
    val productId: String,
    val sku: String,
    val cost: Float,
    val currency: String
) : Parcelable
