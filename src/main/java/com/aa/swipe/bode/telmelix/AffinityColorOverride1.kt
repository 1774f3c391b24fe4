package com.aa.swipe.bode.telmelix

import N0.i0_2
import androidx.compose.runtime.Composable
import design.tokens.ModeColor

/**
 * Composable lambda, so callers may invoke it only during composition.
 */
val AffinityColorOverride1: @Composable () -> i0_2 = {
    ModeColor.Primary.toBrush()
}
