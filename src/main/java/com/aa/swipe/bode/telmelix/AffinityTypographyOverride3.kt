package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import r1.l1_2
import app.design.tokens.TypographyBodyTokens

/**
 * Same Medium body token as override 2; each is edited separately.
 */
val AffinityTypographyOverride3: @Composable () -> l1_2 = {
    TypographyBodyTokens.Medium.toTextStyle()
}
