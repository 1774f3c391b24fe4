/*
 * A LinearLayout popup that becomes visible on request and hides itself four seconds later. show
 * waits for the next pre-draw, makes the view visible and schedules the hide on the view's
 * handler. hide animates the change to GONE and can also be called directly.
 */
package com.aa.swipe.tmg.ui

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.view.doOnPreDraw

class FollowLiveIndicatorPopup: LinearLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private val hideRunnable = Runnable { hideFromRunnable() }

    private fun hideFromRunnable() {
        hide()
    }

    fun hide() {
        // The delayed transition animates the visibility change below with the default transition.
        TransitionManager.beginDelayedTransition(this)
        this.visibility = GONE
    }

    fun show() {
        this.doOnPreDraw {
            this.visibility = VISIBLE
            handler?.also {
                // Removing first means repeated show calls restart the 4000 ms countdown instead
                // of queuing several hides; with no handler, no auto-hide is scheduled.
                it.removeCallbacks(hideRunnable)
                it.postDelayed(hideRunnable, hideDelay)
            }
        }
    }

    companion object {
        private const val hideDelay = 4000L
    }
}
