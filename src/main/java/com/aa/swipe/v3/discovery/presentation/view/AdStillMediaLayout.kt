package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.ui.unit.Dp

/**
 * Geometry for a card ad still. [mediaWidth] x [mediaHeight] is the authored content frame.
 * [topMirrorHeight] and [bottomMirrorHeight] describe the duplicated regions above and below the
 * original content.
 */
data class AdStillMediaLayout(
    val mediaWidth: Dp,
    val mediaHeight: Dp,
    val topMirrorHeight: Dp,
    val bottomMirrorHeight: Dp,
)
