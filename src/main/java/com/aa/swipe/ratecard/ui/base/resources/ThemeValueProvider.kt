package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import design.tokens.ModeColor
import design.tokens.SemanticColor

/**
 * Passed as ctaMinimiseColors; no constructor parameter overrides it in EliteRateCardResources.
 */
val ThemeValueProvider: @Composable () -> SemanticColor = { ModeColor.Subs2TintOverlay() }
