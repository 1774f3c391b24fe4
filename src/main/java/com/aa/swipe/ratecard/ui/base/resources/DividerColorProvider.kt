/*
 * Composable source of the theme's backgroundElite color, passed by EliteRateCardResources as
 * backgroundBrand.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

val DividerColorProvider: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.backgroundElite }
