/*
 * Creates a fresh view from the producer on each getView and wraps it with a disposer. Releasing
 * or disposing that view destroys it immediately.
 */
package com.meetme.broadcast.render

import android.view.SurfaceView
import common.BroadcastUtils

/**
 * Creates a new render view for every request and destroys it on release.
 */
class DefaultRenderViewProvider(private val producer: ViewProducer<ViewKey, SurfaceView>) : RenderViewProvider {
    /**
     * Nothing is retained between requests, so destroy has nothing to clear.
     */
    override fun destroy() {
        BroadcastUtils.logDebug(TAG, "destroy()")
    }

    override fun getView(key: ViewKey): SurfaceView {
        return producer.create(key).withDisposer()
    }

    override fun releaseView(view: SurfaceView) {
        BroadcastUtils.logDebug(TAG, "Destroying surface view $view")
        BroadcastUtils.destroySurfaceView(view)
    }

    companion object {
        private const val TAG = "DefaultRenderViewProvider"
    }
}
