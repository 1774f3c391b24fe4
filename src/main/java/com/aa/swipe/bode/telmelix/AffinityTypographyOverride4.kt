package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import r1.l1_2
import app.design.tokens.TypographyBodyTokens

/**
 * The only typography override here that uses the Small body token.
 */
val AffinityTypographyOverride4: @Composable () -> l1_2 = {
    TypographyBodyTokens.Small.toTextStyle()
}
