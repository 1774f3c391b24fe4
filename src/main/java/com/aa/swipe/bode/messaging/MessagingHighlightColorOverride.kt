package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Reads the error token; like the others, callable only from a composition.
 */
object MessagingHighlightColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.error.color()
}
