/*
 * Hosts one child view inside a container whose background color an ObjectAnimator animates every
 * time the container is attached to a window, so each new attach starts again from transparent.
 */
package io.wondrous.sns.views

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils

/**
 * Wraps [targetView] and fades its background in from transparent to black at [targetAlpha] once attached.
 */
class FadeBackgroundView @JvmOverloads constructor(
    context: Context,
    targetView: View,
    var targetAlpha: Float = HALF_ALPHA
) : FrameLayout(context) {

    init {
        // Being clickable lets the container consume taps that reach it instead of passing them to
        // views underneath.
        isClickable = true
        addView(targetView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val backgroundColor = Color.BLACK

        val start = Color.TRANSPARENT
        // With the default 0.8 the alpha byte is (0.8 * 255).toInt() = 204.
        val end = ColorUtils.setAlphaComponent(backgroundColor, (targetAlpha * 0xFF).toInt())

        ObjectAnimator.ofObject(this, "backgroundColor", ArgbEvaluator(), start, end).apply {
            duration = ANIMATION_DURATION
        }.start()
    }

    companion object {
        private const val ANIMATION_DURATION: Long = 300
        private const val HALF_ALPHA = 0.8f
    }
}
