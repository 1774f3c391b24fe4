/*
 * Returns a Brush by calling toBrush on the OnBackground Primary color token whenever the lambda
 * runs.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

val AffinityColorOverride5: @Composable () -> Brush = {
    DesignTokens.Color.OnBackground.Primary.toBrush()
}
