package com.aa.swipe.tmg.ui.recharge.viewmodel

import java.text.NumberFormat

/**
 * Define if the [SnsRechargeState] is loading and doesn't have any [SnsProduct] available
 * */
class SnsRechargeStateLoading(
    balance: Long = 0,
    balanceFormatter: NumberFormat,
) : SnsRechargeState(balance, balanceFormatter, emptyList())
