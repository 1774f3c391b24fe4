/*
 * Composable source of the theme's iconElite color, passed by EliteRateCardResources as iconBrand.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

val TitleColorProvider: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.iconElite }
