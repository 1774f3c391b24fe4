/*
 * Gives each subscription banner tier a background: a tint color, and a brush that fades from the
 * screen background to that tint. MoreSites gets a flat fill instead.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.design.tokens.DesignTokens
import account.model.BannerTier

@Composable
fun BannerTier.backgroundBrush(): Brush {
    val endColor = backgroundEndColor()
    val startColor = DesignTokens.Color.background.color
    // The brush is rebuilt only when the tier or either color changes. The end color for MoreSites
    // is the background itself, so its solid fill matches the plain background.
    return remember(this, startColor, endColor) {
        if (this == BannerTier.MoreSites) {
            SolidColor(endColor)
        } else {
            Brush.horizontalGradient(
                colors = listOf(startColor, endColor)
            )
        }
    }
}

@Composable
fun BannerTier.backgroundEndColor(): Color = when (this) {
    BannerTier.MoreSites -> DesignTokens.Color.background.color
    BannerTier.Premium -> DesignTokens.Color.subs1TintLightest.color
    BannerTier.Elite -> DesignTokens.Color.subs2TintLightest.color
    BannerTier.Platinum -> DesignTokens.Color.subs3TintLightest.color
}
