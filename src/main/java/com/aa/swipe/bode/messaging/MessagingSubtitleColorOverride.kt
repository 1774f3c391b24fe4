package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Same secondaryOpaque token as SurfaceColor.
 */
object MessagingSubtitleColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.OnBackground.secondaryOpaque.color()
}
