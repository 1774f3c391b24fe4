/*
 * Builds the Super Boost rate card look by passing boost theme colors, drawables, modifiers and
 * text styles into the RateCardResources constructor. Most values are composable lambdas, so they
 * read SwipeThemeV1Locals when they are composed, not when the object is built. The system bar
 * flag and the title logo are read from app behavior once, when the constructor runs. Private
 * provider objects build the selected-package modifiers, the CTA color token and the CTA text
 * style. The highlight description style copies the medium prominent body style, applies
 * packageTextColor and sets the weight to SemiBold, so it follows any text color a caller passes
 * in.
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
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors
import design.tokens.SemanticBodyTypographyTokens

/**
 * Base Resources class for Super Boost rate cards
 * Overrides primary package text and background color
 */
open class SuperBoostRateCardResources(
    selectedPackageTextColor: @Composable () -> Color =
        @Composable {
            /**
             * Default for a selected package's text color. Callers and subclasses can replace it
             * through the constructor.
             */
            SwipeThemeV1Locals.colorScheme.modalBillingTextEliteSelected
        },
    packageTextColor: @Composable () -> Color =
        @Composable {
            SwipeThemeV1Locals.colorScheme.modalBillingTextPrimary
        },
    legalTextStyleResId: Int = R.style.Legal_Boost,
) : RateCardResources(
    isLightSystemBars = AppBehaviorAccessor.appBehavior.isBoostRateCardSystemBarsLight,
    iconBrand =
        @Composable {
            SwipeThemeV1Locals.colorScheme.iconBoost
        },
    borderBrand =
        @Composable {
            SwipeThemeV1Locals.colorScheme.borderBoost
        },
    textBrand =
        @Composable {
            SwipeThemeV1Locals.colorScheme.textBoost
        },
    backgroundBrand =
        @Composable {
            SwipeThemeV1Locals.colorScheme.backgroundBoost
        },
    backgroundDrawableResId = R.drawable.border_boost_selected,
    titleLogo =
        if (AppBehaviorAccessor.appBehavior.isEliteIconEnabled) {
            // Chosen once at construction: the elite badge when the elite icon flag is on,
            // otherwise the boost badge.
            R.drawable.star_elite_badge
        } else {
            R.drawable.star_boost_badge
        },
    subTitleFontWeight = FontWeight.Normal,
    selectedPackageBackgroundModifier = @Composable {
        // A selected package gets a 2dp boost-colored border over the selected billing background,
        // both with 10dp rounded corners.
        BorderModifierProvider.create()
    },
    selectedPackageHighlightDescBackgroundModifier = @Composable {
        // Only the top corners are rounded, so the bottom edge of this background is square.
        BackgroundModifierProvider.create()
    },
    selectedPackageTextColor = selectedPackageTextColor,
    packageTextColor = packageTextColor,
    legalTextStyleResId = legalTextStyleResId,
    ctaButtonTextColor = ThemeColors.textElevatedPrimary,
    packageHighlightDescTextStyle = {
        val mediumProminent = SemanticBodyTypographyTokens.mediumProminent
        val textStyle = mediumProminent.textStyle

        textStyle.copy(
            color = packageTextColor(),
            fontWeight = FontWeight.SemiBold,
        )
    },
    ctaButtonBackgroundToken = @Composable {
        DefaultCardColorsProvider.create()
    },
    ctaButtonTextStyle = @Composable {
        HeaderTextStyleProvider.create()
    },
) {
    // Border comes before background in the chain, so the border is drawn on top of the filled
    // background and stays visible.
    private object BorderModifierProvider {
        @Composable
        fun create(): Modifier {
            return Modifier
                .border(
                    2.dp,
                    SwipeThemeV1Locals.colorScheme.backgroundBoost,
                    shape = RoundedCornerShape(10.dp)
                )
                .background(
                    SwipeThemeV1Locals.colorScheme.modalBillingBackgroundSelected,
                    shape = RoundedCornerShape(10.dp),
                )
        }
    }

    private object BackgroundModifierProvider {
        @Composable
        fun create(): Modifier {
            return Modifier
                .background(
                    SwipeThemeV1Locals.colorScheme.backgroundBoost,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp
                    )
                )
        }
    }

    private object DefaultCardColorsProvider {
        @Composable
        fun create(): ColorToken {
            // Wraps the same boost background color used for the border and highlight, so the CTA
            // button matches them.
            return ColorToken(SwipeThemeV1Locals.colorScheme.backgroundBoost)
        }
    }

    private object HeaderTextStyleProvider {
        @Composable
        fun create(): TextStyle {
            // Uses the same color as ctaButtonTextColor. PlatformTextStyle(false) turns off
            // Android font padding, so the text height follows the font's own metrics.
            return TextStyle(
                color = ThemeColors.textElevatedPrimary,
                fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SwipeThemeV1Locals.fontFamily.value,
                platformStyle = PlatformTextStyle(false)
            )
        }
    }
}

/**
 * Shared instance with every default: boost colors, the Legal_Boost style and the default text
 * colors.
 */
object SuperBoostResources : SuperBoostRateCardResources()
