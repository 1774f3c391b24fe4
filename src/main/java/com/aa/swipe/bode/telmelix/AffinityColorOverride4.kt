package com.aa.swipe.bode.telmelix

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Same token as override 2; a separate value, so each is edited alone.
 */
val AffinityColorOverride4: @Composable () -> i0_2 = {
    DesignTokens.Color.OnBackground.SecondaryOpaque.toBrush()
}
