package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Sent chat bubble foreground, matching AccentColor's sent bubble background.
 */
object MessagingErrorColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.ChatBubbleSent.fg.color()
}
