/*
 * Builds the SurfaceView for a given key. Remote keys get an engine-created renderer view. Local
 * keys get an EffectSurfaceView when the effects callback returns true, and an engine renderer
 * otherwise. Every created view is tagged with its key.
 */
package com.meetme.broadcast.render

import android.content.Context
import android.view.SurfaceView
import com.meetme.broadcast.faceunity.EffectSurfaceView
import common.BroadcastUtils
import com.aa.swipe.R
import io.agora.rtc.RtcEngine

/**
 * Custom view producer for Agora RTC [SurfaceView] creation.
 */
class AgoraRenderViewProducer(private val context: Context, private val isEffectsEnabled: () -> Boolean) : ViewProducer<ViewKey, SurfaceView> {
    override fun create(key: ViewKey) = when (key) {
        is RemoteViewKey -> {
            BroadcastUtils.logDebug(TAG, "Creating a new remote render view for $key")
            RtcEngine.CreateRendererView(context)
        }
        is LocalViewKey -> {
            // The callback is read on each local create, so toggling effects changes only views
            // created afterward.
            if (isEffectsEnabled()) {
                BroadcastUtils.logDebug(TAG, "Creating a new local Effects render view for $key")
                EffectSurfaceView(context)
            } else {
                BroadcastUtils.logDebug(TAG, "Creating a new local render view for $key")
                RtcEngine.CreateRendererView(context)
            }
        }
    }.also {
        // The key tag lets code that holds only the view find which key produced it.
        it.setTag(R.id.broadcast_renderview_key, key)
    }

    companion object {
        private const val TAG = "AgoraRenderViewProducer"
    }
}
