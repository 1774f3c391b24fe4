/*
 * Purchase-screen events typed as AccountStatus: a learn-more click, or a completion carrying
 * nullable price data.
 */
package purchase.privatemode

import app.gate.AccountStatus

sealed class PurchaseEvent : AccountStatus {
    data object LearnMoreClicked : PurchaseEvent()

    data class PurchaseCompleted(
        val saleAmountMicros: Long?,
        val saleCurrencyCode: String?,
    ) : PurchaseEvent()
}
