/*
 * Returns the outline Brush from the quaternary on-background token, and only composable code may
 * call it.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingOutlineColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.OnBackground.quaternary.toBrush()
}
