/*
 * Hosts a Compose read receipt banner inside a classic view and lets the user tap it or drag it
 * away. Touch events go first to a GestureDetector that calls back into this class. A single tap
 * fires the listener's action, and a downward drag moves the banner through translationY. On
 * release the banner either reports a dismissal or snaps back. recipientName is Compose state, so
 * setting it recomposes the banner text.
 */
package com.aa.swipe.conversation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ReadReceiptBannerView : AbstractComposeView, GestureDetector.OnGestureListener {

    private val gestureDetector: GestureDetector by lazy { GestureDetector(context, this) }

    var listener: ReadReceiptBannerListener2? = null
    val recipientName = mutableStateOf("")

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Composable
    override fun Content() {
        ReadReceiptBanner(recipientName.value)
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true makes gestureDetector.onTouchEvent report the down as handled, so the
        // view keeps receiving the gesture's later events.
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // Only downward drags move the banner, never past its own height
        if (distanceY < 0) {
            // distanceY is the previous minus the current position, so a finger moving 30 px down
            // gives -30 and adds 30 to translationY, capped at height.
            translationY = (translationY + Math.abs(distanceY)).coerceAtMost(height.toFloat())
        }
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onAction()
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return run {
            var retVal: Boolean = this.gestureDetector.onTouchEvent(event)
            if (!retVal) {
                // Events the detector does not claim fall back to the default view handling.
                retVal = super.onTouchEvent(event)
            }
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Dismiss once dragged past half the height, otherwise snap back
                    if (translationY >= height * 0.5f) {
                        // For a 200 px banner, a release at 100 px reports a dismissal and leaves
                        // translationY as is; a release at 99 px resets it to 0.
                        listener?.onDismiss()
                    } else {
                        translationY = 0f
                    }
                }
            }
            retVal
        }
    }

    override fun getAccessibilityClassName(): String {
        // Reports this class's name to accessibility services instead of the base view's.
        return ReadReceiptBannerView::class.java.name
    }

}
