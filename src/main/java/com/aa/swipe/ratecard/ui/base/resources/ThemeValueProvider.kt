/*
 * Supplies the subs2TintOverlay token, which EliteRateCardResources passes as ctaMinimiseColors.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import design.tokens.ModeColor
import app.tokens.ColorToken

val ThemeValueProvider: @Composable () -> ColorToken = { ModeColor.subs2TintOverlay }
