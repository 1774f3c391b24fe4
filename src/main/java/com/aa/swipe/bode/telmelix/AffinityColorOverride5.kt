package com.aa.swipe.bode.telmelix

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Uses the Primary on-background token, unlike the SecondaryOpaque color overrides.
 */
val AffinityColorOverride5: @Composable () -> i0_2 = {
    DesignTokens.Color.OnBackground.Primary.toBrush()
}
