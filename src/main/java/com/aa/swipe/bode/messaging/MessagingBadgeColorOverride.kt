package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Only override here that reads OnBackground.tertiaryOpaque.
 */
object MessagingBadgeColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.OnBackground.tertiaryOpaque.color()
}
