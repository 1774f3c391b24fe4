/*
 * Bundles elite styling into a RateCardResources instance. The brand colors, legal text style,
 * bold subtitle weight and minimise colors are fixed here. The drawables, footer, CTA styling,
 * legal link look, glow and subtext parser are constructor parameters with elite defaults. Colors
 * and styles are passed on as composable lambdas, so they are read only when the card composes.
 * EliteResources is the shared instance that takes every default.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.annotatedtext.ctasubtext.CtaSubTextParser
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.ThemeColors
import subtext.SubTextParser

/**
 * Callers and subclasses can change only the parameters listed here, since the brand providers are
 * passed to the parent directly. Kotlin evaluates defaults on each call, so every construction
 * that omits ctaSubTextParser gets a new CtaSubTextParser. The default glow is 0.dp.
 */
open class EliteRateCardResources(
    @param:DrawableRes backgroundDrawableResId: Int = R.drawable.ic_card_elite,
    @DrawableRes titleLogo: Int = R.drawable.ic_card_amex_elite,
    footerBackgroundColor: @Composable () -> Color = FooterBackgroundColorProvider,
    ctaButtonBackgroundToken: @Composable () -> ColorToken = CtaButtonBackgroundTokenProvider,
    isLegalTextHyperLinkUnderlined: Boolean = false,
    legalTextHyperLinkColor: Color = ThemeColors.brandElite,
    ctaButtonGlow: Dp = 0.dp,
    ctaButtonTextStyle: @Composable () -> TextStyle = CtaButtonTextStyleProvider,
    ctaButtonSubTextStyle: @Composable () -> TextStyle = CtaButtonSubTextStyleProvider,
    ctaSubTextParser: SubTextParser = CtaSubTextParser()
) : RateCardResources(
    iconBrand = TitleColorProvider,
    borderBrand = BodyColorProvider,
    textBrand = LinkColorProvider,
    backgroundBrand = DividerColorProvider,
    backgroundDrawableResId = backgroundDrawableResId,
    titleLogo = titleLogo,
    subTitleFontWeight = FontWeight.Bold,
    footerBackgroundColor = footerBackgroundColor,
    isLegalTextHyperLinkUnderlined = isLegalTextHyperLinkUnderlined,
    legalTextHyperLinkColor = legalTextHyperLinkColor,
    ctaButtonGlow = ctaButtonGlow,
    legalTextStyle = LegalTextStyleProvider,
    ctaButtonBackgroundToken = ctaButtonBackgroundToken,
    ctaButtonTextStyle = ctaButtonTextStyle,
    ctaButtonSubTextStyle = ctaButtonSubTextStyle,
    ctaSubTextParser = ctaSubTextParser,
    ctaMinimiseColors = ThemeValueProvider
)

/** The shared elite set that RateCardResources.from gives for promoted boost cards. */
object EliteResources : EliteRateCardResources()
