/*
 * Returns the link Brush from the likeAlc color token, converted via toBrush during composition.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingLinkColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.likeAlc.toBrush()
}
