package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Same OnBackground.primary token that DividerColor and CaptionColor also resolve.
 */
object MessagingBorderColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.OnBackground.primary.color()
}
