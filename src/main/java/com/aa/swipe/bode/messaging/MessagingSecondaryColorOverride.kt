package com.aa.swipe.bode.messaging

import N0.i0_2
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

/**
 * Reads onBoost, the pairing of HintColor's boost token.
 */
object MessagingSecondaryColorOverride {
    @Composable
    fun resolveColor(): i0_2 = DesignTokens.Color2.onBoost.color()
}
