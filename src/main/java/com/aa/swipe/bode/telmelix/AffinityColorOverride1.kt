/*
 * Returns a Brush by calling toBrush on ModeColor.Primary whenever the composable lambda runs.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import design.tokens.ModeColor

val AffinityColorOverride1: @Composable () -> Brush = {
    ModeColor.Primary.toBrush()
}
