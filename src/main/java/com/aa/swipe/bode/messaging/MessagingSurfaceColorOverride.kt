package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Same secondaryOpaque token as SubtitleColor; editing one leaves the other unchanged.
 */
object MessagingSurfaceColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.OnBackground.secondaryOpaque.color()
}
