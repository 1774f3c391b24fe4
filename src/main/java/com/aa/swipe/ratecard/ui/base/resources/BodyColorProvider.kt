/*
 * Composable source of the theme's borderElite color, passed by EliteRateCardResources as
 * borderBrand.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

val BodyColorProvider: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.borderElite }
