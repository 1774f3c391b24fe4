package com.aa.swipe.swly

import android.view.View

/**
 * Screen-level actions of the SWLY screen: boost buttons, pull to refresh and the upsell entries.
 */
interface SwlyActionListener {
    fun onBoostClicked(view: View, userVisible: Boolean)
    fun onRefreshRequested()
    fun onRateCardRequested()
    fun onEliteCtaTapped()
}
