/*
 * Supplies a composable brush from the primary on-dark-background token, the same token that
 * DarkSecondaryColorOverride uses.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.design.tokens.DesignTokens

val LightSecondaryColorOverride: @Composable () -> Brush = {
    DesignTokens.Color.OnDarkBackground.primary.brush
}
