package com.aa.swipe.editprofile.main.view

import android.view.ViewGroup

/**
 * Nothing here suspends; the scroll runs either immediately or from the next layout pass of
 * targetView.
 */
class ScrollToTopCoroutine(private val targetView: ViewGroup, private val activity: EditUserActivity) {

    fun scrollToTop() {
        // Scroll right away if the view is already laid out, else wait for its next layout
        if (targetView.isLaidOut && !targetView.isLayoutRequested) {
            activity.binding.editProfileScrollview.smoothScrollTo(0, activity.topRelativeTo(targetView, activity.binding.editProfileScrollview))
        } else {
            targetView.addOnLayoutChangeListener(
                ScrollToTopOnLayout(activity, targetView)
            )
        }
    }

}
