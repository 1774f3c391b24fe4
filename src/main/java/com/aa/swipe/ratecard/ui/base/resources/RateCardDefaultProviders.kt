package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/*
 * Defaults of RateCardResources that no file held, read from the theme during composition. They
 * follow the Platinum/Elite sets' use of the same slots (text styles on the theme's font family
 * without font padding, the pagination tokens for the carousel indicator, a 10 dp rounded card).
 */

private fun rateCardTextStyle(color: Color, fontSize: TextUnit, fontWeight: FontWeight, fontFamily: androidx.compose.ui.text.font.FontFamily) =
    TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

/** Discount timer text. */
val RateCardSemiBoldTextStyle: @Composable () -> TextStyle = {
    rateCardTextStyle(SwipeThemeV1Locals.colorScheme.textPrimary, SwipeThemeV1Locals.fontSize.small, FontWeight.SemiBold, SwipeThemeV1Locals.fontFamily.value)
}

/** Close icon tint. */
val RateCardTextColorProvider: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.textPrimary }

/** Feature carousel title. */
val RateCardLargeTextStyle: @Composable () -> TextStyle = {
    rateCardTextStyle(SwipeThemeV1Locals.colorScheme.textPrimary, SwipeThemeV1Locals.fontSize.large, FontWeight.Bold, SwipeThemeV1Locals.fontFamily.value)
}

/** Feature carousel countdown. */
val RateCardMediumTextStyle: @Composable () -> TextStyle = {
    rateCardTextStyle(SwipeThemeV1Locals.colorScheme.textPrimary, SwipeThemeV1Locals.fontSize.large, FontWeight.Medium, SwipeThemeV1Locals.fontFamily.value)
}

/** Feature carousel subtitle. */
val RateCardSecondaryTextStyle: @Composable () -> TextStyle = {
    rateCardTextStyle(SwipeThemeV1Locals.colorScheme.textSecondary, SwipeThemeV1Locals.fontSize.medium, FontWeight.Normal, SwipeThemeV1Locals.fontFamily.value)
}

/** Feature carousel indicator, not selected. */
val RateCardPrimaryLongColorProvider: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.componentPaginationStroke }

/** Feature carousel indicator, selected. */
val RateCardSecondaryLongColorProvider: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.componentPaginationActivated }

/** Feature list background. */
val RateCardAccentColorProvider: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.backgroundSecondary }

/** Selected package card: brand border on a 10 dp rounded card. */
val RateCardCardModifierProvider: @Composable () -> Modifier = {
    Modifier.border(width = 2.dp, color = SwipeThemeV1Locals.colorScheme.brandAccent1, shape = RoundedCornerShape(10.dp))
}

/** Divider line of the upgrade package. */
val RateCardBorderColorThemeProvider: @Composable () -> ColorToken = { ColorToken(SwipeThemeV1Locals.colorScheme.borderSecondary) }

/** Underline of the upgrade package's text. */
val RateCardSurfaceThemeProvider: @Composable () -> ColorToken = { ColorToken(SwipeThemeV1Locals.colorScheme.textPrimary) }

/** Highlight description strip on top of the selected package. */
val RateCardContainerModifierProvider: @Composable () -> Modifier = {
    Modifier.background(
        brush = SwipeThemeV1Locals.colorScheme.backgroundBrandGradient,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
    )
}

/** Text on the highlight description strip, at the size the caller gives. */
val RateCardOverlayTextStyle: @Composable TextUnit.() -> TextStyle = {
    rateCardTextStyle(SwipeThemeV1Locals.colorScheme.textElevatedPrimary, this, FontWeight.Medium, SwipeThemeV1Locals.fontFamily.value)
}

/** Highlight description of the upgrade package. */
val RateCardLabelTextStyle: @Composable () -> TextStyle = {
    rateCardTextStyle(SwipeThemeV1Locals.colorScheme.textPrimary, SwipeThemeV1Locals.fontSize.medium, FontWeight.Light, SwipeThemeV1Locals.fontFamily.value)
}

/** Price description of the upgrade package. */
val RateCardValueTextStyle: @Composable () -> TextStyle = {
    rateCardTextStyle(SwipeThemeV1Locals.colorScheme.textPrimary, SwipeThemeV1Locals.fontSize.mediumSmall, FontWeight.Normal, SwipeThemeV1Locals.fontFamily.value)
}

/** CTA button background. */
val RateCardTitleColorProvider: @Composable () -> ColorToken = { ColorToken(SwipeThemeV1Locals.colorScheme.backgroundBrandGradient) }

/** Web CTA button background. */
val RateCardSubtitleColorProvider: @Composable () -> ColorToken = { ColorToken(SwipeThemeV1Locals.colorScheme.backgroundSecondary) }

/** Subscribe area background: none, the page shows through. */
val RateCardIconProvider: @Composable () -> ColorToken = { ColorToken(Color.Transparent) }
