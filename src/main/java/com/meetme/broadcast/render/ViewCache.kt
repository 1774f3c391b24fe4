/*
 * An LRU cache of surface views that builds missing entries through the producer. It destroys
 * every view that leaves the cache, whether evicted, replaced or removed.
 */
package com.meetme.broadcast.render

import android.util.Log
import android.view.SurfaceView
import androidx.collection.LruCache
import common.BroadcastUtils

class ViewCache<K : Any>(maxSize: Int, private val producer: ViewProducer<K, SurfaceView>) : LruCache<K, SurfaceView>(maxSize) {
    override fun create(key: K) = producer.create(key)
    override fun entryRemoved(evicted: Boolean, key: K, oldValue: SurfaceView, newValue: SurfaceView?) {
        val destroySurfaceView: (SurfaceView) -> Unit = { BroadcastUtils.destroySurfaceView(it) }

        BroadcastUtils.logDebug("CachingRenderView", "Evicting view from cache with key=$key: $oldValue")

        // A view still shown in a window is not destroyed yet. Instead, a one-shot detach listener
        // destroys it once it leaves the window.
        if (oldValue.isShown && oldValue.windowToken != null) {
            Log.w("CachingRenderView", "Evicting a view that is still attached! Scheduling destroy after detach...")

            oldValue.addOnAttachStateChangeListener(OnDetachListener(oldValue, destroySurfaceView))
        } else destroySurfaceView(oldValue)
    }
}
