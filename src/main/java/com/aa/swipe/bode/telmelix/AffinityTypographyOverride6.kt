/*
 * Returns a TextStyle by calling toTextStyle on the Medium body typography token whenever the
 * lambda runs.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens

val AffinityTypographyOverride6: @Composable () -> TextStyle = {
    TypographyBodyTokens.Medium.toTextStyle()
}
