package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import r1.l1_2
import app.design.tokens.TypographyBodyTokens

/**
 * Large body style, also used by typography override 8.
 */
val AffinityTypographyOverride1: @Composable () -> l1_2 = {
    TypographyBodyTokens.Large.toTextStyle()
}
