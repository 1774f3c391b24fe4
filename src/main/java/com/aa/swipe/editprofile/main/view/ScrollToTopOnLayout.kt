/*
 * One-shot layout listener that smooth-scrolls the edit profile scroll view to the vertical offset
 * activity.topRelativeTo gives for targetView once that view has been laid out.
 */
package com.aa.swipe.editprofile.main.view

import android.view.View
import android.view.ViewGroup

class ScrollToTopOnLayout(
    private val activity: EditUserActivity,
    private val targetView: ViewGroup
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first keeps later layout passes from scrolling again
        view.removeOnLayoutChangeListener(this)
        activity.binding.editProfileScrollview.smoothScrollTo(0, activity.topRelativeTo(targetView, activity.binding.editProfileScrollview))
    }
}
