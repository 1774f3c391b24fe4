package com.app.swipe.v3.discovery.presentation.peaktime

import app.ui.action.UiAction

/**
 * User actions for the Peak Time Boost interstitial screen.
 */
sealed class PeakTimeAction : UiAction() {

    /** Screen started: reads boost availability and logs the display event. */
    data object Start : PeakTimeAction()

    /** User tapped the boost call to action. */
    data object GetBoostTapped : PeakTimeAction()

    /** User declined the offer ("no thanks"). */
    data object Dismissed : PeakTimeAction()
}
