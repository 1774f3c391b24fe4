package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Sent chat bubble background, the counterpart of BackgroundColor's received bubble.
 */
object MessagingAccentColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.ChatBubbleSent.bg.color()
}
