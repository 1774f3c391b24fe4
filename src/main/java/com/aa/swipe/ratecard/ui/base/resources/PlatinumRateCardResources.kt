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
import parsing.TextParser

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
    ctaSubTextParser: TextParser = CtaSubTextParser(),
) : RateCardResources(
    primaryTextColor = { SwipeThemeV1Locals.colorScheme.iconElite },
    secondaryTextColor = { SwipeThemeV1Locals.colorScheme.borderElite },
    borderColor = { SwipeThemeV1Locals.colorScheme.textPlatinum },
    dividerColor = { SwipeThemeV1Locals.colorScheme.backgroundElite },
    backgroundDrawableResId = backgroundDrawableResId,
    contentHookImageResId = R.drawable.ic_rc_promo,
    cardContentSelectedIconTint = { Color.White },
    cardBadgeIconFontWeight = FontWeight.Bold,
    badgeTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.large,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    activeTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.large,
            fontWeight = FontWeight.Medium,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    highlightTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            fontWeight = FontWeight.Normal,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    cardBackgroundColor = { SwipeThemeV1Locals.colorScheme.componentPaginationElevatedStroke },
    cardBorderColor = { SwipeThemeV1Locals.colorScheme.componentPaginationElevatedActivated },
    cardContainerModifier = {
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
    cardBackgroundBrush = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderSelected,
        )
    },
    headerBrush = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderSelected,
        )
    },
    sectionModifier = {
        Modifier.background(
            brush = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderSelected,
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        )
    },
    coloredTextStyle = { fontSize: TextUnit ->
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextSelectedHeader,
            fontSize = fontSize,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            fontWeight = FontWeight.Medium,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    footerTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            fontWeight = FontWeight.Light,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    valueTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.mediumSmall,
            fontWeight = FontWeight.Normal,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    detailTextStyle = {
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            fontWeight = FontWeight.Light,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    legalTextColor = { SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary },
    footnoteColor = { SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary },
    legalLinkColor = { SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary },
    linkColor = { SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBorderUnselected },
    accentColor = { Color.Transparent },
    linkTextStyle = {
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
    cardDockedIconTint = ThemeColors.modalBillingPlatinumTextPrimary,
    cardDockedTextStyle = {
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
            color = ModeColor.OnDarkBackground.colors.primary,
            fontWeight = FontWeight.SemiBold,
        )
    },
    ctaButtonGlow = ctaButtonGlow,
    ctaButtonGlowColor = { ModalRatecardSubs3ButtonColorTokens.foreground.color },
    ctaButtonBackgroundToken = ctaButtonBackgroundToken,
    ctaButtonBackgroundBrush = {
        ColorToken(
            SwipeThemeV1Locals.colorScheme.componentBannerSubsBackgroundPlatinum,
        )
    },
    headerTextStyle = ctaButtonTextStyle,
    headerSubTextStyle = ctaButtonSubTextStyle,
    headerButtonTextStyle = { ctaButtonTextStyle() },
    headerButtonSubTextStyle = { ctaButtonSubTextStyle() },
    ctaSubTextParser = ctaSubTextParser,
)
