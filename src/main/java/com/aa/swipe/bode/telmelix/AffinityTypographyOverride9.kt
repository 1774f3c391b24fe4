package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import r1.l1_2
import app.design.tokens.TypographyHeadingTokens

/**
 * The only override here that takes a heading token instead of a body token.
 */
val AffinityTypographyOverride9: @Composable () -> l1_2 = {
    TypographyHeadingTokens.Medium.toTextStyle()
}
