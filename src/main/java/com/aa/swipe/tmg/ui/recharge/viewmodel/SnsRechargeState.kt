package com.aa.swipe.tmg.ui.recharge.viewmodel

import com.aa.swipe.tmg.models.SnsProduct

import java.text.NumberFormat

/**
 * A state for the sns recharge. Define a balance of sns and a list of [SnsProduct] the value
 * could be present in the [SnsRechargeStatePresentProducts]
 */
sealed class SnsRechargeState(balance: Long, private val balanceFormatter: NumberFormat, val products: List<SnsProduct>) {
    /**
     * Negative balances are clamped to zero on both write and read, so a balance of -5 is seen as
     * 0.
     */
    var balance: Long = balance
        get() = if (field < 0L) 0L else field
        set(value) {
            field = if (value < 0L) 0L else value
        }
}
