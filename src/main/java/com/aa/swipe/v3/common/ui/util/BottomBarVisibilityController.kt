package com.aa.swipe.v3.common.ui.util

import android.view.View
import app.ui.action.UiAction
import com.aa.swipe.v3.home.presentation.HomeEvent
import dispatch.ActionDispatcher

/**
 * Slides the home bottom bar ([view]) out of sight as content scrolls down and back in as it
 * scrolls up, by the bar's height ([bottomBarHeightPx]). Provided as the screens' bottom bar
 * dispatcher, so SetBottomBarVisibility events show or hide it too. A null view does nothing.
 * No file held it; written from ProvideHideOnScrollBottomBar and rememberBottomBarScrollConnection.
 */
class BottomBarVisibilityController(
    private val view: View?,
    private val bottomBarHeightPx: Int,
) : ActionDispatcher {

    override fun dispatch(action: UiAction) {
        if (action is HomeEvent.SetBottomBarVisibility) {
            if (action.isVisible) animateShow() else animateHide()
        }
    }

    /** Puts the bar fully in view at once, cancelling any running slide. */
    fun showImmediately() {
        val bar = view ?: return
        bar.animate().cancel()
        bar.translationY = 0f
    }

    fun isFullyVisible(): Boolean = (view?.translationY ?: 0f) == 0f

    fun animateShow() = animateTo(0f)

    fun animateHide() = animateTo(bottomBarHeightPx.toFloat())

    fun getAnimationDuration(): Long = ANIMATION_DURATION_MS

    /**
     * Follows a drag: a positive delta (content pulled down) brings the bar in, a negative one
     * pushes it out, never past fully shown or fully hidden.
     */
    fun onScrollDelta(dy: Float) {
        val bar = view ?: return
        bar.animate().cancel()
        bar.translationY = (bar.translationY - dy).coerceIn(0f, bottomBarHeightPx.toFloat())
    }

    private fun animateTo(translationY: Float) {
        val bar = view ?: return
        if (bar.translationY == translationY) return
        bar.animate().cancel()
        bar.animate().translationY(translationY).setDuration(ANIMATION_DURATION_MS).start()
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 200L
    }
}
