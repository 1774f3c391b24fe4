package com.aa.swipe.v3.navigation

import androidx.compose.runtime.withFrameNanos
import app.welveto.LoadMode
import app.welveto.NavRenderTrace

/**
 * Ends the render trace for [target] and reports a Compose load; runs each time the host
 * lifecycle enters the resumed state.
 */
internal class RenderTraceSuspendAction(
    private val routeEntryPoint: RouteEntryPoint,
    private val target: NavRenderTrace,
) {
    /**
     * Suspends until a frame arrives, so if it is cancelled first, neither the trace end nor the
     * load report runs.
     */
    suspend fun run() {
        // Wait for the next frame before ending the trace.
        withFrameNanos { frameTimeNanos ->
            ignoreFrameTime(frameTimeNanos)
        }

        routeEntryPoint.routeNavigator.endRender(target)
        routeEntryPoint.navigationEvents.onNavigated(LoadMode.Compose)
    }

    /**
     * Only the frame's arrival matters; its time is discarded.
     */
    private fun ignoreFrameTime(frameTimeNanos: Long) = Unit
}
