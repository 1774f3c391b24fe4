/*
 * Detects when a View is first at least half on screen. While the view is attached, whenViewed
 * checks readiness and visibility on every pre-draw, calls onViewed once, then removes its
 * listener. Attach and detach callbacks add and remove the pre-draw listener until that happens.
 * The same half-area rule also serves composables through ViewVisibilityUtils.
 */
package app.interstitial2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

fun View.whenViewed(
    isReady: () -> Boolean = { true },
    isMostlyVisible: ((View) -> Boolean)? = null,
    onViewed: () -> Unit,
) {
    // One Rect is reused by every check instead of being allocated on each frame.
    val visibleFrame = Rect()
    val visibilityCheck = isMostlyVisible ?: { target ->
        isViewMostlyVisible(visibleFrame, target)
    }
    // Guards the single onViewed call and stops a reattachment from adding the listener again.
    var notified = false

    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (!notified && isReady() && visibilityCheck(this@whenViewed)) {
                notified = true
                removePreDrawListener(this@whenViewed, this)
                onViewed()
            }
            // Returning true never cancels the frame being drawn.
            return true
        }
    }

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            if (!notified) {
                view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }
        }

        override fun onViewDetachedFromWindow(view: View) {
            removePreDrawListener(view, preDrawListener)
        }
    })

    // A view that is already attached gets no attach callback for the current attachment, so the
    // listener is registered directly.
    if (isAttachedToWindow) {
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }
}

private fun isViewMostlyVisible(fallbackVisibleFrame: Rect, view: View): Boolean {
    return view.isVisible(fallbackVisibleFrame)
}

private fun View.removeListener(listener: ViewTreeObserver.OnPreDrawListener) {
    // Calls on a ViewTreeObserver that is no longer alive throw, so removal is skipped in that
    // case.
    val treeObserver = viewTreeObserver?.takeIf { it.isAlive } ?: return
    treeObserver.removeOnPreDrawListener(listener)
}

private fun removePreDrawListener(view: View, listener: ViewTreeObserver.OnPreDrawListener) {
    view.removeListener(listener)
}

fun View.isVisible(visibleBounds: Rect): Boolean {
    // isShown is false when this view or an ancestor is not visible or the view is detached.
    // getGlobalVisibleRect fills visibleBounds and returns false when nothing is on screen.
    if (!isShown) return false
    if (!getGlobalVisibleRect(visibleBounds)) return false
    return isMostlyVisibleArea(
        totalWidth = width.toFloat(),
        totalHeight = height.toFloat(),
        visibleWidth = visibleBounds.width().toFloat(),
        visibleHeight = visibleBounds.height().toFloat(),
    )
}

// At least half of the view's area has to be visible.
private fun isMostlyVisibleArea(
    totalWidth: Float,
    totalHeight: Float,
    visibleWidth: Float,
    visibleHeight: Float,
): Boolean {
    // Zero or negative sizes count as not visible. For example, a 100x200 view with 100x100
    // showing passes because 10000 >= 0.5 * 20000.
    if (totalWidth <= 0f || totalHeight <= 0f) return false
    if (visibleWidth <= 0f || visibleHeight <= 0f) return false

    val totalArea = totalWidth.toDouble() * totalHeight
    val visibleArea = visibleWidth.toDouble() * visibleHeight
    val visibleRatio = 0.5f
    return visibleArea >= (visibleRatio * totalArea)
}

/**
 * Visibility check for composables, which know their size and their bounds in the window rather
 * than a View's visible rect.
 */
object ViewVisibilityUtils {
    // The bounds are clipped to the window, so the right and bottom edges cap how much of the
    // element's width and height can be on screen.
    fun isMostlyVisibleArea(
        viewWidthPx: Int,
        viewHeightPx: Int,
        boundsRight: Float,
        boundsBottom: Float,
    ): Boolean = isMostlyVisibleArea(
        totalWidth = viewWidthPx.toFloat(),
        totalHeight = viewHeightPx.toFloat(),
        visibleWidth = minOf(boundsRight, viewWidthPx.toFloat()),
        visibleHeight = minOf(boundsBottom, viewHeightPx.toFloat()),
    )
}
