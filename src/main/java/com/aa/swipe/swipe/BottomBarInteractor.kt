package com.aa.swipe.swipe

/**
 * Receives taps from the bottom action bar, one callback per button.
 */
interface BottomBarInteractor {
    fun boostClicked()

    fun superLikeClicked()

    fun yesClicked()

    fun noClicked()

    fun rewindClicked()
}
