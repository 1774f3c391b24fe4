/*
 * Supplies the body4 body typography token through toTextStyle, for composable callers only.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyBodyTokens

object TypographyOverride360 {
    @Composable
    fun typography() = TypographyBodyTokens.body4.toTextStyle()
}
