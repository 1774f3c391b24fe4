package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import r1.l1_2
import app.design.tokens.TypographyBodyTokens

/**
 * Medium body text style, built from the typography tokens on each call.
 */
object MessagingTypographyOverride {
    @Composable
    fun resolveTypography(): l1_2 = TypographyBodyTokens.medium.style()
}
