package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import r1.l1_2
import app.design.tokens.TypographyBodyTokens

/**
 * Same Large body token as typography override 1.
 */
val AffinityTypographyOverride8: @Composable () -> l1_2 = {
    TypographyBodyTokens.Large.toTextStyle()
}
