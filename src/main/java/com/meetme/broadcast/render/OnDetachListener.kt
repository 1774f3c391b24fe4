package com.meetme.broadcast.render

import android.view.SurfaceView
import android.view.View

/**
 * Invokes [onDetach] once when the view is detached from its window.
 */
class OnDetachListener(private val view: SurfaceView, private val onDetach: (SurfaceView) -> Unit) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
        // Unregistering first keeps onDetach to one call, even if the view is attached and
        // detached again.
        view.removeOnAttachStateChangeListener(this)
        onDetach(view)
    }
}
