/*
 * Looks up RouteEntryPoint from the activity behind the current composition context and caches it
 * per context, so recomposition skips the lookup.
 */
package com.aa.swipe.v3.navigation

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.aa.swipe.v3.ext.findActivity
import dagger.hilt.EntryPoints

@androidx.compose.runtime.Composable
internal fun rememberRouteEntryPoint(): RouteEntryPoint {
    val context = LocalContext.current
    return remember(context) {
        // Fails fast when findActivity yields null.
        val activity = context.findActivity()
            ?: throw IllegalArgumentException("A route must be hosted by a Hilt activity")
        EntryPoints.get(activity, RouteEntryPoint::class.java)
    }
}
