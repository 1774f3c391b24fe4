package com.aa.swipe.bode.telmelix

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Same SecondaryOpaque token as color override 2.
 */
val AffinityColorOverride6: @Composable () -> i0_2 = {
    DesignTokens.Color.OnBackground.SecondaryOpaque.toBrush()
}
