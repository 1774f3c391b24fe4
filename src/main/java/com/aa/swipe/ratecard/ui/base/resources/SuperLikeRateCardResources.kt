/*
 * Supplies the Super Like look for a rate card by filling the shared RateCardResources with Super
 * Like drawables, colors, text styles and modifiers. Most values are composable lambdas, so theme
 * colors are read from SwipeThemeV1Locals when the card composes, not when the object is built.
 * Subclasses can replace only the two package text colors, and SuperLikeResources is the
 * ready-made instance with the defaults.
 */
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
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors
import design.tokens.SemanticBodyTypographyTokens

/**
 * packageTextColor is passed on unchanged and also called inside packageHighlightDescTextStyle, so
 * one override recolors both the package text and the highlight description. The CTA text color
 * comes from ThemeColors, while the other colors come from SwipeThemeV1Locals.colorScheme.
 * PlatformTextStyle(false) turns off Android font padding for the CTA text. The selected package
 * gets a 2.dp Super Like border over a selected background, both with 10.dp corners. The highlight
 * description background rounds only its top two corners.
 */
open class SuperLikeRateCardResources(
    selectedPackageTextColor: @Composable () -> Color = {
        SwipeThemeV1Locals.colorScheme.modalBillingTextEliteSelected
    },
    packageTextColor: @Composable () -> Color = {
        SwipeThemeV1Locals.colorScheme.modalBillingTextPrimary
    },
) : RateCardResources(
    titleLogo = R.drawable.ic_superlike,
    backgroundDrawableResId = R.drawable.ic_sl,
    textBrand = {
        SwipeThemeV1Locals.colorScheme.textSuperlike
    },
    iconBrand = {
        SwipeThemeV1Locals.colorScheme.textOnBoost
    },
    borderBrand = {
        SwipeThemeV1Locals.colorScheme.borderSuperlike
    },
    subTitleFontWeight = FontWeight.Normal,
    packageTextColor = packageTextColor,
    ctaButtonBackgroundToken = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.backgroundSuperlike,
        )
    },
    backgroundBrand = {
        SwipeThemeV1Locals.colorScheme.backgroundSuperlike
    },
    packageHighlightDescTextStyle = {
        SemanticBodyTypographyTokens.mediumProminent.textStyle
            .copy(
                color = packageTextColor(),
                fontWeight = FontWeight.SemiBold,
            )
    },
    ctaButtonTextStyle = {
        TextStyle(
            color = ThemeColors.textSuperlike,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            fontWeight = FontWeight.SemiBold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(false),
        )
    },
    ctaButtonTextColor = ThemeColors.textSuperlike,
    selectedPackageTextColor = selectedPackageTextColor,
    selectedPackageBackgroundModifier = {
        Modifier
            .border(
                width = 2.dp,
                color = SwipeThemeV1Locals.colorScheme.borderSuperlike,
                shape = RoundedCornerShape(10.dp),
            )
            .background(
                color = SwipeThemeV1Locals.colorScheme.modalBillingBackgroundSelected,
                shape = RoundedCornerShape(10.dp),
            )
    },
    selectedPackageHighlightDescBackgroundModifier = {
        Modifier
            .background(
                color = SwipeThemeV1Locals.colorScheme.backgroundSuperlike,
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            )
    },
)

/**
 * Shared singleton built with both default text colors, for callers that need no override.
 */
object SuperLikeResources : SuperLikeRateCardResources()
