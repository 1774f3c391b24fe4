package com.aa.swipe.bode.telmelix

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Same token as override 2; changing one leaves the other as it is.
 */
val AffinityColorOverride3: @Composable () -> i0_2 = {
    DesignTokens.Color.OnBackground.SecondaryOpaque.toBrush()
}
