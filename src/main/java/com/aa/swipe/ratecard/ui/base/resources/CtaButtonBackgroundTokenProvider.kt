/*
 * Wraps the theme's backgroundEliteGradient in a ColorToken, the default CTA button background for
 * EliteRateCardResources.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

val CtaButtonBackgroundTokenProvider: @Composable () -> ColorToken = {
    ColorToken(SwipeThemeV1Locals.colorScheme.backgroundEliteGradient)
}
