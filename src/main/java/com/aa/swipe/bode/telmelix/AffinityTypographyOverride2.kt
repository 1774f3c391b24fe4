package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import r1.l1_2
import app.design.tokens.TypographyBodyTokens

/**
 * Medium body style, shared with overrides 3, 5, 6 and 7.
 */
val AffinityTypographyOverride2: @Composable () -> l1_2 = {
    TypographyBodyTokens.Medium.toTextStyle()
}
