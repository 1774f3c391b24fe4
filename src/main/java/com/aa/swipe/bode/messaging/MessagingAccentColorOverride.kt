/*
 * Supplies the messaging accent as a Brush built from the sent chat bubble background token.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingAccentColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.ChatBubbleSent.bg.toBrush()
}
