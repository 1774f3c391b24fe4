package com.aa.swipe.v3.swly

import androidx.compose.ui.Modifier

/**
 * Marks a destination whose back-stack depth is tracked under [screenId]. No file gives the tracker, so the modifier
 * leaves the content as it is.
 */
fun Modifier.trackBackStackDepth(screenId: String): Modifier = this
