/*
 * Supplies the body2 body typography token through toTextStyle, for composable callers only.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyBodyTokens

object TypographyOverride352 {
    @Composable
    fun typography() = TypographyBodyTokens.body2.toTextStyle()
}
