package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Reads the top-level primary token, not OnBackground.primary.
 */
object MessagingSelectionColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.primary.color()
}
