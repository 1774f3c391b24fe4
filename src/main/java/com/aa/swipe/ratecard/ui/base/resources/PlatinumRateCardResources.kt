package com.aa.swipe.ratecard.ui.base.resources

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.annotatedtext.ctasubtext.CtaSubTextParser
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors
import design.tokens.ModalRatecardSubs3ButtonColorTokens
import design.tokens.ModeColor
import design.tokens.SemanticBodyTypographyTokens
import subtext.SubTextParser

/**
 * Platinum-themed resources for modals which use the Rate Card component.
 */
@Suppress("ComposeComposableModifier")
internal open class PlatinumRateCardResources(
    @DrawableRes backgroundDrawableResId: Int = R.drawable.bg_modal_billing_platinum,
    footerBackgroundColor: @Composable () -> Color = { Color.Transparent },
    ctaButtonBackgroundToken: @Composable () -> ColorToken = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBackgroundButton,
        )
    },
    isLegalTextHyperLinkUnderlined: Boolean = false,
    ctaButtonGlow: Dp = 0.dp,
    ctaButtonTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextButton,
            fontSize = SwipeThemeV1Locals.fontSize.large,
            fontWeight = FontWeight.SemiBold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    ctaButtonSubTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextButton,
            fontSize = SwipeThemeV1Locals.fontSize.large,
            fontWeight = FontWeight.SemiBold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    ctaSubTextParser: SubTextParser = CtaSubTextParser(),
) : RateCardResources(
    iconBrand = { SwipeThemeV1Locals.colorScheme.iconElite },
    borderBrand = { SwipeThemeV1Locals.colorScheme.borderElite },
    textBrand = { SwipeThemeV1Locals.colorScheme.textPlatinum },
    backgroundBrand = { SwipeThemeV1Locals.colorScheme.backgroundElite },
    backgroundDrawableResId = backgroundDrawableResId,
    titleLogo = R.drawable.ic_rc_promo,
    selectedPackageTextColor = { Color.White },
    subTitleFontWeight = FontWeight.Bold,
    featureCarouselTitleTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.large,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    featureCarouselCountdownTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.large,
            fontWeight = FontWeight.Medium,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    featureCarouselSubTitleTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            fontWeight = FontWeight.Normal,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    featureCarouselIndicatorColor = { SwipeThemeV1Locals.colorScheme.componentPaginationElevatedStroke },
    featureCarouselIndicatorActivatedColor = { SwipeThemeV1Locals.colorScheme.componentPaginationElevatedActivated },
    selectedPackageBackgroundModifier = {
        Modifier
            .border(
                width = 2.dp,
                brush = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderSelected,
                shape = RoundedCornerShape(10.dp),
            )
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(10.dp),
            )
    },
    packageUpgradeDividerLineColor = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderSelected,
        )
    },
    packageUpgradeTextUnderlineColor = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderSelected,
        )
    },
    selectedPackageHighlightDescBackgroundModifier = {
        Modifier.background(
            brush = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderSelected,
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        )
    },
    selectedPackageHighlightDescTextStyle = {
        val fontSize: TextUnit = this
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextSelectedHeader,
            fontSize = fontSize,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            fontWeight = FontWeight.Medium,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    upgradePackageHighlightDescTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            fontWeight = FontWeight.Light,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    upgradePackagePriceDescTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.mediumSmall,
            fontWeight = FontWeight.Normal,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    packageHighlightDescTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            fontWeight = FontWeight.Light,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    packageTextColor = { SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary },
    discountTimerTextColor = { SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary },
    closeIconTintColor = { SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary },
    packageBorderColor = { SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderUnselected },
    packageBackgroundColor = { Color.Transparent },
    upgradePackagePriceTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.small,
            fontWeight = FontWeight.Normal,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    footerBackgroundColor = footerBackgroundColor,
    footerLogoResId = R.string.ic_rc_logo,
    isLegalTextHyperLinkUnderlined = isLegalTextHyperLinkUnderlined,
    ctaButtonTextColor = ThemeColors.modalBillingPlatinumTextPrimary,
    webListDiscountTitleTextStyle = {
        TextStyle(
            brush = SwipeThemeV1Locals.colorScheme.backgroundPlatinumLightGradient,
            fontSize = SwipeThemeV1Locals.fontSize.small,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            textAlign = TextAlign.Center,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    ctaButtonTextStyle = {
        SemanticBodyTypographyTokens.large.textStyle.copy(
            color = SwipeThemeV1Locals.colorScheme.textElevatedPrimary,
            lineHeight = 42.sp,
        )
    },
    ctaButtonSubTextStyle = {
        SemanticBodyTypographyTokens.mediumProminent.textStyle.copy(
            color = ModeColor.OnDarkBackground.primary.color,
            fontWeight = FontWeight.SemiBold,
        )
    },
    ctaButtonGlow = ctaButtonGlow,
    ctaButtonGlowColor = { ModalRatecardSubs3ButtonColorTokens.foreground.color },
    ctaButtonBackgroundToken = ctaButtonBackgroundToken,
    ctaWebButtonBackgroundToken = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.componentBannerSubsBackgroundPlatinum,
        )
    },
    ctaWebButtonTextStyle = ctaButtonTextStyle,
    ctaWebButtonSubTextStyle = ctaButtonSubTextStyle,
    ctaLinkTextStyle = { ctaButtonTextStyle() },
    webListDiscountSubTitleTextStyle = { ctaButtonSubTextStyle() },
    ctaSubTextParser = ctaSubTextParser,
)

/** The shared platinum set that RateCardResources.from gives for super like cards. */
internal object PlatinumResources : PlatinumRateCardResources()
