package com.aa.swipe.conversation

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity

/**
 * Starts the activity's postponed enter transition on the shared element's next pre-draw, once
 * it has been laid out, and removes itself.
 */
class ScheduleStartPostponedTransitionListener(
    private val sharedElement: View,
    private val activity: AppCompatActivity
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        sharedElement.viewTreeObserver.removeOnPreDrawListener(this)
        activity.supportStartPostponedEnterTransition()
        return true
    }
}
