/*
 * Returns a TextStyle by calling toTextStyle on the Large body typography token whenever the
 * lambda runs.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens

val AffinityTypographyOverride8: @Composable () -> TextStyle = {
    TypographyBodyTokens.Large.toTextStyle()
}
