package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Reads boost, the pairing of SecondaryColor's onBoost token.
 */
object MessagingHintColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.boost.color()
}
