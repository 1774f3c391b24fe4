/*
 * Supplies a composable brush from the inverse on-dark-background token, the same token that
 * DarkPrimaryColorOverride uses.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.design.tokens.DesignTokens

val LightPrimaryColorOverride: @Composable () -> Brush = {
    DesignTokens.Color.OnDarkBackground.inverse.brush
}
