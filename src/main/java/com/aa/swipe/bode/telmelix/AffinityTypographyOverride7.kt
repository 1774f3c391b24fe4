package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import r1.l1_2
import app.design.tokens.TypographyBodyTokens

/**
 * Medium body style, like override 2.
 */
val AffinityTypographyOverride7: @Composable () -> l1_2 = {
    TypographyBodyTokens.Medium.toTextStyle()
}
