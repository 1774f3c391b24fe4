package com.aa.swipe.swly

import android.view.View

/**
 * Click handlers for the screen's boost, new-count, membership and elite call-to-action buttons.
 */
interface SeeWhoLikedYouInteractor {
    fun boostClicked(view: View, userVisible: Boolean)
    fun newCountClicked()
    fun eliteCTAClicked()
    fun membershipClicked()
}
