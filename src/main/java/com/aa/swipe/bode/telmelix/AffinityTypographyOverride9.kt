/*
 * Returns a TextStyle by calling toTextStyle on the Medium heading typography token whenever the
 * lambda runs.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyHeadingTokens

val AffinityTypographyOverride9: @Composable () -> TextStyle = {
    TypographyHeadingTokens.Medium.toTextStyle()
}
