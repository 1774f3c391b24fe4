/*
 * Implements a toast-like view that appears with an animation and hides itself when that animation
 * ends, when its close button is tapped, or when it is flung horizontally. Touches go first to a
 * gesture detector that recognises flings; events it does not consume make the view follow the
 * finger horizontally and bounce back to its layout position on release. Every dismiss path stops
 * any running animation and hides the view on a later message-queue pass.
 */
package com.aa.swipe.distance.interrupter.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import com.aa.swipe.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class DistanceToastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val closeButton: FloatingActionButton

    /**
     * Offset between the view position and the raw pointer position captured on ACTION_DOWN, so
     * dragging keeps the grab point under the finger.
     */
    private var dX = 0f
    private var dY = 0f

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                // Without a starting event no travel can be measured, so the fling is left
                // unhandled.
                if (e1 == null) {
                    return false
                }
                val diffX = e2.x - e1.x
                // diffX * 1000 > 1 passes for any horizontal travel above 0.001 px, so the
                // velocity check above 100 px per second decides; vertical travel is not
                // considered.
                if (Math.abs(diffX * 1000) > SWIPE_THRESHOLD) {
                    if (Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        dismiss()
                        return true
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }

    init {
        inflate(context, R.layout.distance_toast_view, this)
        closeButton = findViewById<FloatingActionButton>(R.id.close_button)!!
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        clearAnimation()
        // Hiding is posted rather than done inline, so it runs after the current touch or
        // animation callback returns.
        post { hide() }
    }

    // Plays the show animation and dismisses the toast once it ends.
    fun show() {
        translationX = 0f
        visibility = View.VISIBLE
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.distance_toast_show)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                this@DistanceToastView.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(animation)
    }

    private val mGestureDetector = GestureDetectorCompat(context, GestureListener())

    // Lets the toast be dragged horizontally and bounces it back on release.
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if( e == null){
            return super.onTouchEvent(e)
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            // Example: a view at x 100 touched at rawX 300 gives dX -200; moving to rawX 350
            // places the view at x 150.
            dX = x - e.rawX
            dY = y - e.rawY
        }

        // Because onDown returns true, the detector consumes ACTION_DOWN and this returns early,
        // which keeps later move and up events coming to this view.
        if(mGestureDetector.onTouchEvent(e)) return true

        if (e.action == MotionEvent.ACTION_MOVE) {
            animate().x(e.rawX + dX).setDuration(0).start()
        } else if (e.action == MotionEvent.ACTION_UP) {
            animate().translationX(0f).translationY(0f)
                .setInterpolator(BounceInterpolator()).setDuration(350).start()
        }

        return super.onTouchEvent(e)
    }

    private fun hide() {
        visibility = View.GONE
    }

    companion object {
        private const val SWIPE_THRESHOLD = 1
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
