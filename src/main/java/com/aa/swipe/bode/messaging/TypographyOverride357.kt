/*
 * Supplies the body3 body typography token through toTextStyle, for composable callers only.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyBodyTokens

object TypographyOverride357 {
    @Composable
    fun typography() = TypographyBodyTokens.body3.toTextStyle()
}
