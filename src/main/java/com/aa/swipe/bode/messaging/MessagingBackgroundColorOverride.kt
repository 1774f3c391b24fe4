package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Received chat bubble background; AccentColor reads the sent bubble background instead.
 */
object MessagingBackgroundColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.ChatBubbleReceived.bg.color()
}
