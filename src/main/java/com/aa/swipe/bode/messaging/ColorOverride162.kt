/*
 * Supplies the OnBackground secondaryOpaque token color through toBrush, for composable callers
 * only.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object ColorOverride162 {
    @Composable
    fun color() = DesignTokens.Color.OnBackground.secondaryOpaque.toBrush()
}
