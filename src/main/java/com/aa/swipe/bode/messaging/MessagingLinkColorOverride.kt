package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Reads the likeAlc token, resolved again on every call.
 */
object MessagingLinkColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.likeAlc.color()
}
