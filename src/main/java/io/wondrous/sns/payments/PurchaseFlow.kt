package io.wondrous.sns.payments

/**
 * A payment screen that can start its purchase when asked by its host.
 */
interface PurchaseFlow {
    fun onStartPurchaseFlow()
}
