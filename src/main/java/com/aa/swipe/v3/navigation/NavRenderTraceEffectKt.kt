/*
 * Ends the target's render trace and reports a Compose load each time the screen reaches RESUMED,
 * but only while isRendered is true. Changing the lifecycle owner, target or isRendered cancels
 * the running loop and starts a new one.
 */
package com.aa.swipe.v3.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.welveto.NavRenderTrace

@androidx.compose.runtime.Composable
public fun NavRenderTraceEffect(
    target: NavRenderTrace,
    isRendered: Boolean = true
) {
    val routeEntryPoint = rememberRouteEntryPoint()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner, target, isRendered) {
        if (!isRendered) {
            return@LaunchedEffect
        }
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            RenderTraceSuspendAction(routeEntryPoint, target).run()
        }
    }
}
