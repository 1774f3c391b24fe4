package app.purchase

import app.gate.AccountStatus2

sealed class PurchaseEvent : AccountStatus2 {

    /**
     * The sale amount and currency may each be null independently.
     */
    data class PurchaseCompleted(
        val purchaseCount: Int,
        val saleAmountMicros: Long?,
        val saleCurrencyCode: String?,
    ) : PurchaseEvent()
}
