/*
 * Composable source of the theme's textElite color, passed by EliteRateCardResources as textBrand.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

val LinkColorProvider: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.textElite }
