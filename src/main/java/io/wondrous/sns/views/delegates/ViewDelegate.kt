/*
 * Defines overridable drawing and sizing hooks that do nothing by default, so subclasses override
 * only the ones they need.
 */
package io.wondrous.sns.views.delegates

import android.graphics.Canvas

abstract class ViewDelegate {

    /**
     * Subclasses that change canvas state here undo it in the matching end method.
     */
    open fun beginBackgroundClip(canvas: Canvas) {
    }

    open fun endBackgroundClip(canvas: Canvas) {
    }

    open fun beginForegroundClip(canvas: Canvas) {
    }

    open fun endForegroundClip(canvas: Canvas) {
    }

    open fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    }

    companion object {
        // Delegate that does nothing.
        val NONE = object : ViewDelegate() {}
    }
}
