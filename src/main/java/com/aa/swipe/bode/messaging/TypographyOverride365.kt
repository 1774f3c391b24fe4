/*
 * Supplies the body5 body typography token through toTextStyle, for composable callers only.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyBodyTokens

object TypographyOverride365 {
    @Composable
    fun typography() = TypographyBodyTokens.body5.toTextStyle()
}
