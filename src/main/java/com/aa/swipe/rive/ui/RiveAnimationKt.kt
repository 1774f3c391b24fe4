package com.aa.swipe.rive.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView

/**
 * Shows the Rive file of [spec] in a RiveAnimationView bound to [controller]; spec.onBound runs
 * once the view is bound, then the controller's values apply.
 * No file held it; written from its callers (BoostActivePage).
 */
@Composable
fun RiveAnimation(
    spec: RiveSpec,
    modifier: Modifier = Modifier,
    controller: RiveController,
) {
    val bound = remember { mutableStateOf<RiveAnimationView?>(null) }
    AndroidView(
        factory = { context ->
            RiveAnimationView.Builder(context)
                .setResource(spec.resourceId)
                .setAssetLoader(spec.assetLoader.assetLoader)
                .build()
                .also { view ->
                    controller.bind(view)
                    spec.onBound(controller)
                    bound.value = view
                }
        },
        modifier = modifier,
    )
    DisposableEffect(controller) {
        onDispose { bound.value?.let { controller.unbind(it) } }
    }
}
