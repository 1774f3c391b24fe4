/*
 * Supplies the body1 body typography token through toTextStyle, for composable callers only.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyBodyTokens

object TypographyOverride349 {
    @Composable
    fun typography() = TypographyBodyTokens.body1.toTextStyle()
}
