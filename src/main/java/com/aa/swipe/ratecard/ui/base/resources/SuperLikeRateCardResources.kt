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
 * Super-like rate card styling, with each color deferred in a composable lambda because the theme
 * values can only be read during composition. Callers may override only the selected and
 * unselected package text colors. The unselected override also flows into packageTextStyle, which
 * calls it when the style is built. textStyle and saleColor use the fixed ThemeColors value rather
 * than the theme local. The selected border and its fill share a 10dp radius so their corners line
 * up, while the card background rounds only its top corners.
 */
open class SuperLikeRateCardResources(
    selectedPackageTextColor: @Composable () -> Color = {
        SwipeThemeV1Locals.colorScheme.modalBillingTextEliteSelected
    },
    packageTextColor: @Composable () -> Color = {
        SwipeThemeV1Locals.colorScheme.modalBillingTextPrimary
    },
) : RateCardResources(
    primaryDrawableRes = R.drawable.ic_superlike,
    secondaryDrawableRes = R.drawable.ic_sl,
    primaryTextColor = {
        SwipeThemeV1Locals.colorScheme.textSuperlike
    },
    secondaryTextColor = {
        SwipeThemeV1Locals.colorScheme.textOnBoost
    },
    disabledTextColor = {
        SwipeThemeV1Locals.colorScheme.borderSuperlike
    },
    fontWeight = FontWeight.g(),
    packageTextColor = packageTextColor,
    backgroundBrush = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.backgroundSuperlike,
        )
    },
    containerColor = {
        SwipeThemeV1Locals.colorScheme.backgroundSuperlike
    },
    packageTextStyle = {
        SemanticBodyTypographyTokens.mediumProminent.toTextStyle()
            .copy(
                color = packageTextColor(),
                fontWeight = FontWeight.h(),
            )
    },
    textStyle = {
        TextStyle(
            color = ThemeColors.textSuperlike,
            fontSize = SwipeThemeV1Locals.fontSize.regular,
            fontWeight = FontWeight.h(),
            fontFamily = SwipeThemeV1Locals.fontFamily.primary,
            platformStyle = PlatformTextStyle(false),
        )
    },
    saleColor = ThemeColors.textSuperlike,
    selectedPackageTextColor = selectedPackageTextColor,
    selectedBorderModifier = {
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
    backgroundModifier = {
        Modifier
            .background(
                color = SwipeThemeV1Locals.colorScheme.backgroundSuperlike,
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            )
    },
)

object SuperLikeResources : SuperLikeRateCardResources()
