package com.aa.swipe.rive.ui

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * What [RiveAnimation] loads: the Rive file (a raw resource), the loader for the assets it
 * references, and what to set on the controller once the file is bound.
 * No file held it; written from its callers (BoostActivePage).
 */
class RiveSpec(
    @RawRes val resourceId: Int,
    val assetLoader: AssetLoader,
    val onBound: (RiveController) -> Unit,
)

/** Rebuilt only when the resource, the loader or onBound change. */
@Composable
fun rememberRiveSpec(
    @RawRes resourceId: Int,
    assetLoader: AssetLoader,
    onBound: (RiveController) -> Unit,
): RiveSpec = remember(resourceId, assetLoader, onBound) { RiveSpec(resourceId, assetLoader, onBound) }
