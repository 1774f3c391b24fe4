package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Shares BorderColor's token but is a separate object, so each can change alone.
 */
object MessagingDividerColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.OnBackground.primary.color()
}
