/*
 * Purchase events; PurchaseCompleted carries a count plus an optional sale amount in micros and
 * currency.
 */
package app.purchase

import app.gate.AccountStatus

sealed class PurchaseEvent : AccountStatus {

    data class PurchaseCompleted(
        val purchaseCount: Int,
        val saleAmountMicros: Long?,
        val saleCurrencyCode: String?,
    ) : PurchaseEvent()
}
