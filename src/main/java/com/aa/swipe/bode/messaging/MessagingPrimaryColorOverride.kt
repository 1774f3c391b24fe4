package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Same background token as TextColor and IconColor; each resolves it independently.
 */
object MessagingPrimaryColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.background.color()
}
