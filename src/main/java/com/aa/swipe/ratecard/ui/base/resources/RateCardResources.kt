/*
 * Bundles the colours, text styles, modifiers, drawable ids, legal text settings and CTA subtext
 * parser that a rate card screen reads, as constructor parameters with defaults, and picks one
 * bundle for a given rate card type and offer type. Most styling values are composable lambdas, so
 * theme lookups such as SwipeThemeV1Locals run only when a composable invokes them, not when the
 * bundle is built. Several CTA defaults read ctaButtonTextColor, and the web CTA styles call
 * ctaButtonTextStyle and ctaButtonSubTextStyle. A subclass that overrides only those base values
 * therefore also changes the styles derived from them. Callers obtain a bundle through from in the
 * companion, which returns a tier's own set, one of the named sets, or Default.
 */
package com.aa.swipe.ratecard.ui.base.resources

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.annotatedtext.ctasubtext.CtaSubTextParser
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors
import design.tokens.SemanticBodyTypographyTokens
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import subtext.SubTextParser

/**
 * Configuration class for rate card theming and styling.
 *
 * Provides theming options for rate card components including colors,
 * typography, backgrounds, and visual elements, selected per rate card type and offer type.
 */
sealed class RateCardResources(
    val isLightSystemBars: Boolean = false,

    val iconBrand: @Composable () -> Color = DEFAULT_COLOR,

    val borderBrand: @Composable () -> Color = DEFAULT_COLOR,
    // textBrand
    val textBrand: @Composable () -> Color = DEFAULT_COLOR,
    // background
    val backgroundBrand: @Composable () -> Color = DEFAULT_COLOR,
    // backgroundDrawable
    val backgroundDrawableResId: Int = Resources.ID_NULL,

    val titleLogo: Int = Resources.ID_NULL,
    // discountTimer
    val discountTimerBorderColor: @Composable () -> Color = HeadlineColorProvider,
    val discountTimerTextColor: @Composable () -> Color = SubtitleColorProvider,
    val discountTimerTextStyle: @Composable () -> TextStyle =
        RateCardSemiBoldTextStyle,

    val closeIconTintColor: @Composable () -> Color = RateCardTextColorProvider,

    // feature carousel
    val subTitleFontWeight: FontWeight = FontWeight.Normal,
    val featureCarouselTitleTextStyle: @Composable (() -> TextStyle) = RateCardLargeTextStyle,
    val featureCarouselCountdownTextStyle: @Composable (() -> TextStyle) =
        RateCardMediumTextStyle,
    val featureCarouselSubTitleTextStyle: @Composable (() -> TextStyle) =
        RateCardSecondaryTextStyle,
    val featureCarouselIndicatorColor: @Composable () -> Color = RateCardPrimaryLongColorProvider,
    val featureCarouselIndicatorActivatedColor: @Composable () -> Color =
        RateCardSecondaryLongColorProvider,

    val featureListBackgroundColor: @Composable () -> Color = RateCardAccentColorProvider,

    val selectedPackageBackgroundModifier: @Composable () -> Modifier =
        RateCardCardModifierProvider,

    val packageUpgradeDividerLineColor: @Composable () -> ColorToken =
        RateCardBorderColorThemeProvider,
    val packageUpgradeTextUnderlineColor: @Composable () -> ColorToken =
        RateCardSurfaceThemeProvider,

    val selectedPackageHighlightDescBackgroundModifier: @Composable () -> Modifier =
        RateCardContainerModifierProvider,

    val selectedPackageHighlightDescTextStyle: @Composable (TextUnit.() -> TextStyle) =
        RateCardOverlayTextStyle,

    val upgradePackageHighlightDescTextStyle: @Composable (() -> TextStyle) =
        RateCardLabelTextStyle,

    val upgradePackagePriceDescTextStyle: @Composable (() -> TextStyle) =
        RateCardValueTextStyle,

    val upgradePackagePriceTextStyle: @Composable (() -> TextStyle) =
        TitleTextStyleProvider,
    val selectedPackageTextColor: @Composable () -> Color = SurfaceColorProvider,
    val selectedPackageBigNumberTextColor: @Composable () -> Color = AccentColorProvider,

    val packageTextColor: @Composable () -> Color = PrimaryTextColorProvider,
    val packageBorderColor: @Composable () -> Color = SecondaryTextColorProvider,
    val packageBackgroundColor: @Composable () -> Color = MutedTextColorProvider,

    val packageHighlightDescTextStyle: @Composable (() -> TextStyle) =
        BodyTextStyleProvider,

    // Package text styles derived from a given color
    val packageCountTextStyle: @Composable ((Color) -> TextStyle) = CaptionTextStyleProvider,
    val packageTypeTextStyle: @Composable ((Color) -> TextStyle) = LabelTextStyleProvider,
    val packagePriceTextStyle: @Composable ((Color) -> TextStyle) = ValueTextStyleProvider,
    val packageStrikethroughPriceTextStyle: @Composable ((Color) -> TextStyle) =
        TotalTextStyleProvider,
    val packageStrikethroughConsumablePriceTextStyle: @Composable ((Color) -> TextStyle) =
        NoteTextStyleProvider,
    val packagePriceDescTextStyle: @Composable ((Color) -> TextStyle) =
        FooterTextStyleProvider,

    // footer.
    val footerBackgroundColor: @Composable () -> Color = DividerColorProvider,
    val legalTextStyleResId: Int = R.style.TextAppearance_Swipe_Small,
    val oneClickPurchaseLegalTextStyleResId: Int = R.style.TextAppearance_Swipe_Tiny,
    val isLegalTextHyperLinkUnderlined: Boolean = false,
    val legalTextHyperLinkColor: Color = ThemeColors.textLink,

    // Glow effect around the CTA button
    val ctaButtonGlow: Dp = 0.dp,

    // Text color for CTA button texts (title, subtitle, bottom link)
    val ctaButtonTextColor: Color = ThemeColors.textElevatedPrimary,

    // Web platform list discount text styles
    val webListDiscountTitleTextStyle: @Composable (() -> TextStyle) =
        HighlightTextStyleProvider,
    val webListDiscountSubTitleTextStyle: @Composable (() -> TextStyle) =
        IconTextStyleProvider,

    // CTA link text style
    val ctaLinkTextStyle: @Composable () -> TextStyle = {
        SemanticBodyTypographyTokens.mediumProminent.textStyle.copy(
            color = ctaButtonTextColor,
            fontWeight = FontWeight.SemiBold,
        )
    },

    // CTA button icon color
    val ctaButtonIconColor: @Composable () -> Color = { ctaButtonTextColor },

    // CTA button background tokens
    val ctaButtonBackgroundToken: @Composable () -> ColorToken = RateCardTitleColorProvider,
    val ctaWebButtonBackgroundToken: @Composable () -> ColorToken = RateCardSubtitleColorProvider,

    // CTA button typography
    val ctaButtonTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ctaButtonTextColor,
            fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    val ctaButtonSubTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ctaButtonTextColor,
            fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    // Web button styles reuse the CTA button styles with the CTA text color
    val ctaWebButtonTextStyle: @Composable () -> TextStyle = {
        ctaButtonTextStyle().copy(color = ctaButtonTextColor)
    },
    val ctaWebButtonSubTextStyle: @Composable () -> TextStyle = {
        ctaButtonSubTextStyle().copy(color = ctaButtonTextColor)
    },

    // CTA subtext parser
    val ctaSubTextParser: SubTextParser = CtaSubTextParser(),

    // Subscribe area background token
    val subscribeAreaBackground: @Composable () -> ColorToken = RateCardIconProvider,

    // Compose legal text style and the CTA's minimise colours (the elite set gives both)
    val legalTextStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val ctaMinimiseColors: @Composable () -> app.tokens.ColorToken? = { null },
    // Footer logo text and the CTA glow's colour (the platinum set gives both)
    val footerLogoResId: Int = Resources.ID_NULL,
    val ctaButtonGlowColor: @Composable () -> Color = DEFAULT_COLOR,
) {
    // Passes no arguments, so every property keeps its constructor default; from returns this
    // object for any rate card type that none of its other branches matches.
    data object Default : RateCardResources()

    // Holds the shared default colour lambda that the constructor defaults read, and the factory
    // that maps a rate card type and offer type to one bundle.
    companion object {
        /**
         * Returns Color.Unspecified, which Compose treats as no colour given, so a colour slot
         * left at this default, such as iconBrand or textBrand, supplies no colour of its own.
         */
        private val DEFAULT_COLOR: @Composable () -> Color = { Color.Unspecified }

        /**
         * Resolves by type first and offer type second. Only TierBase, Boost and SuperLike consult
         * offerType, so SuperBoost and unmatched types give the same bundle for every offer type.
         * For example, from(RateCardType2.SuperLike, OfferType.Promotion) returns
         * SuperLikeResources, while the same type with OfferType.Introductory returns
         * PlatinumResources.
         */
        fun from(type: RateCardType2, offerType: OfferType): RateCardResources = when (type) {
            is RateCardType2.TierBase -> when (offerType) {
                // A TierBase carries a tierType holding three bundles, and a promotion offer
                // selects the promo one.
                OfferType.Promotion -> type.tierType.promoRateCardResources
                // Introductory offers select the intro bundle, and any offer type not matched here
                // or above falls through to the tier's regular rateCardResources.
                OfferType.Introductory -> type.tierType.introRateCardResources
                else -> type.tierType.rateCardResources
            }

            // Boost is matched by equality rather than with is, so this branch covers that single
            // instance only.
            RateCardType2.Boost -> {
                // Only OfferType.Promotion counts as a promotion here, so an introductory offer is
                // treated like any other non-promotion offer.
                val isPromo = (offerType == OfferType.Promotion)
                // A promotion gives EliteResources, and every other offer type, introductory
                // included, gives PremiumRateCardResources.
                if (isPromo) EliteResources else PremiumRateCardResources
            }

            // Ignores offerType entirely, so promotion, introductory and every other offer return
            // SuperBoostResources.
            RateCardType2.SuperBoost -> SuperBoostResources
            // Applies the same single promotion test as the Boost branch, but with its own pair of
            // bundles.
            RateCardType2.SuperLike -> {
                val isPromo = (offerType == OfferType.Promotion)
                // A promotion gives SuperLikeResources, and every other offer type gives
                // PlatinumResources, the set that also supplies footerLogoResId and
                // ctaButtonGlowColor.
                if (isPromo) SuperLikeResources else PlatinumResources
            }

            else -> Default
        }
    }
}
