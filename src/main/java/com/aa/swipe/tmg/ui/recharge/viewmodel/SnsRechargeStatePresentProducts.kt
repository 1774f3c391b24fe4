package com.aa.swipe.tmg.ui.recharge.viewmodel

import com.aa.swipe.tmg.models.SnsProduct

import java.text.NumberFormat

/**
 * The state has available [SnsProduct]
 */
class SnsRechargeStatePresentProducts(
    balance: Long,
    balanceFormatter: NumberFormat,
    products: List<SnsProduct>,
) : SnsRechargeState(balance, balanceFormatter, products)
