package com.meetme.broadcast.render

import android.view.SurfaceView
import androidx.collection.LruCache
import com.meetme.broadcast.util.cancelPostRemove
import com.meetme.broadcast.util.postRemove
import common.BroadcastUtils
import app.ui.res.ViewUtils

/**
 * Caches and reuses surface views for remote users, keyed by uid and channel;
 * local view creation is delegated to the wrapped [ViewProducer].
 */
class CachingRenderViewProvider(private val producer: ViewProducer<ViewKey, SurfaceView>) : RenderViewProvider {
    /**
     * Only remote views are cached, at most 5. A miss creates the view through the producer, and
     * eviction destroys it.
     */
    private val viewCache: LruCache<ViewKey, SurfaceView> = ViewCache(DEFAULT_CACHE_SIZE, producer)

    /**
     * Evicts and destroys all cached views.
     */
    override fun destroy() {
        BroadcastUtils.logDebug(TAG, "destroy()")
        // Each evicted entry goes through ViewCache.entryRemoved, which destroys views at once or
        // defers until detach.
        viewCache.evictAll()
    }

    override fun getView(key: ViewKey): SurfaceView {
        // Local views skip the cache, so each call produces a new view.
        return when (key) {
            is LocalViewKey -> producer.create(key)
            is RemoteViewKey -> viewCache.get(key)!!.also {
                // Cancel any removal still pending from releaseView
                cancelPostRemove(it)

                // A view already attached is still returned as is; this only logs a warning.
                if (it.parent != null) {
                    BroadcastUtils.logWarning(TAG, "getView($key): was already attached to a parent: ${it.parent}")
                }
            }
        }.withDisposer()
    }

    override fun releaseView(view: SurfaceView) {
        BroadcastUtils.logDebug(TAG, "Releasing view to be reused later. Cache: $viewCache, size=${viewCache.size()}")
        // The view stays in the cache. It is only reset and removed from its parent later, so a
        // getView for the same key can cancel that removal and reuse it.
        ViewUtils.setOnClickListener(view, null)
        postRemove(view)
    }

    companion object {
        const val DEFAULT_CACHE_SIZE = 5
        private const val TAG = "CachingRenderView"
    }
}
