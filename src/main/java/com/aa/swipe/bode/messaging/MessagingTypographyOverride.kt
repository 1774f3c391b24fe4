/*
 * Returns the body typography token md unchanged as the messaging TextStyle, callable from
 * composable code.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens

object MessagingTypographyOverride {
    @Composable
    fun resolveTypography(): TextStyle = TypographyBodyTokens.md
}
