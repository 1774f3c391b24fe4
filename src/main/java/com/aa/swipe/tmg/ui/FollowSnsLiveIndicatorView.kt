/*
 * Swaps inflated child layouts that show the follow state for a live broadcaster. Setting a
 * non-null value drives refreshState. True shows the following layout. False shows the expanded
 * layout and schedules a collapse after four seconds on the view's handler. Null clears
 * everything. currentState remembers the shown layout, so a repeated request for the same layout
 * skips re-inflation.
 */
package com.aa.swipe.tmg.ui

import androidx.transition.TransitionInflater

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.transition.TransitionManager

import com.aa.swipe.R

class FollowSnsLiveIndicatorView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private val collapsedStateRunnable = Runnable { collapseState() }

    fun collapseState() {
        showStateLayout(R.layout.follow_sns_live_collapsed_state, true)
    }

    private var currentlyFollowing: Boolean? = null
    fun setCurrentlyFollowing(currentlyFollowing: Boolean?) {
        this.currentlyFollowing = currentlyFollowing
        refreshState()
    }

    private var currentState: Int = 0
    fun showStateLayout(@LayoutRes stateLayoutRes: Int, animate: Boolean = false) {
        // For the same layout id nothing is removed or inflated, so refreshing with an unchanged
        // value keeps the existing views and skips the transition.
        if (currentState == stateLayoutRes) {
            return
        }
        currentState = stateLayoutRes

        if (animate) {
            TransitionManager.beginDelayedTransition(this, TransitionInflater.from(context)
                .inflateTransition(R.transition.follow_live_user_transition))
        }

        removeAllViews()
        inflate(context,stateLayoutRes, this)
    }

    fun refreshState() {
        val wasRefreshed = currentlyFollowing?.let {
            if (it) {
                // Cancelling any pending collapse keeps it from replacing the following layout
                // once it is shown.
                handler?.removeCallbacks(collapsedStateRunnable)
                showStateLayout(R.layout.following_sns_live_state)
            } else {
                showStateLayout(R.layout.follow_sns_live_expanded_state)
                // Each time false is set again the 4000 ms collapse timer restarts; with no
                // handler the view stays in the expanded layout.
                handler?.run {
                    removeCallbacks(collapsedStateRunnable)
                    postDelayed(collapsedStateRunnable, collapseStateDelay)
                }
            }
        }

        // When currentlyFollowing is null, views are cleared and the state
        // reset so the next value inflates again.
        if (currentlyFollowing == null) {
            removeCallbacks(collapsedStateRunnable)
            currentState = 0
            removeAllViews()
        }
    }

    companion object {
        private const val collapseStateDelay = 4000L
    }
}
