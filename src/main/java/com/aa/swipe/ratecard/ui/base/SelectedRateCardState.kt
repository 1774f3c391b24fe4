/*
 * Holds a selected rate card's index together with an integer offset.
 */
package com.aa.swipe.ratecard.ui.base

data class SelectedRateCardState(
    val offset: Int,

    val selectedIndex: Int,
)
