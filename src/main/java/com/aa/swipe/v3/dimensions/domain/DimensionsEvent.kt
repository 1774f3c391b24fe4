package com.aa.swipe.v3.dimensions.domain

/** Events raised by the dimensions question. */
sealed class DimensionsEvent {
    data object Displayed : DimensionsEvent()

    /**
     * Unlike the other events, this one carries data: the dismiss method used.
     */
    data class Dismissed(val method: DimensionInteraction.InterstitialDismissMethod) : DimensionsEvent()

    data object AddTapped : DimensionsEvent()
}
