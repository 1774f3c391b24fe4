/*
 * Builds a vertical gradient brush that fades the sheet background color in from fully transparent
 * at the top.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.design.tokens.DesignTokens

object SheetActionStyles {
    val footerBackground: Brush
        @Composable
        get() {
            val backgroundColor = DesignTokens.Color.Sheet.bg.color
            val transparentColor = backgroundColor.copy(alpha = 0.0f)
            val translucentColor = backgroundColor.copy(alpha = 0.9f)
            // The five stops are evenly spaced: alpha 0 at the top, 0.9 at one quarter, then
            // opaque from halfway down to the bottom.
            return Brush.Companion.verticalGradient(
                colors =
                    listOf(
                        transparentColor,
                        translucentColor,
                        backgroundColor,
                        backgroundColor,
                        backgroundColor,
                    ),
            )
        }
}
