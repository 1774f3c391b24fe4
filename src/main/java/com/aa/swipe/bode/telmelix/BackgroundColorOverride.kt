/*
 * Supplies a composable background brush from the tertiary on-dark-background design token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.design.tokens.DesignTokens

val BackgroundColorOverride: @Composable () -> Brush = { DesignTokens.Color.OnDarkBackground.tertiary.brush }
