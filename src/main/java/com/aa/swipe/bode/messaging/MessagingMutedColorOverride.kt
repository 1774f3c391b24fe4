package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Reads Surface.bg, not the top-level background token used by TextColor.
 */
object MessagingMutedColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.Surface.bg.color()
}
