/*
 * Supplies a composable tertiary brush from the background design color token, the same token that
 * SurfaceColorOverride uses.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.design.tokens.DesignTokens

val TertiaryColorOverride: @Composable () -> Brush = { DesignTokens.Color.background.brush }
