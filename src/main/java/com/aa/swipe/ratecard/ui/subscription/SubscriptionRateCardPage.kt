/*
 * Renders the subscription rate card screen and forwards the user's actions on it to a
 * RateCardViewModel. SubscriptionRateCardPage builds one callback per user action, each
 * dispatching a single RateCardAction, and passes them through MviComposeRegistry. On each state
 * it copies the state's resources into the caller's MutableState once loading has finished, then
 * draws SubscriptionRateCardPageContent. That content fills the header, banner, features, packages
 * and footer slots of RateCardPage from RateCardState. Styling choices come from layoutType,
 * isModernizedRateCard and whether the card is TierThree.
 */
package com.aa.swipe.ratecard.ui.subscription

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.aa.swipe.R
import com.aa.swipe.alcdiscounts.interstitial.view.compose.AlcDiscountsCountdown
import com.elvodex.mvi.view.MviComposeRegistry
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecard.ui.RateCardAction
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ratecard.ui.RateCardViewModel
import com.aa.swipe.ratecard.ui.base.LegalTextFooter
import com.aa.swipe.ratecard.ui.base.RateCardButton
import com.aa.swipe.ratecard.ui.base.RateCardDiscountHeader
import com.aa.swipe.ratecard.ui.base.RateCardHeaderLogo
import com.aa.swipe.ratecard.ui.base.RateCardHeaderTierTwo
import com.aa.swipe.ratecard.ui.base.RateCardHeaderTitle
import com.aa.swipe.ratecard.ui.base.RateCardHeaderTitleLogo
import com.aa.swipe.ratecard.ui.base.RateCardPage
import com.aa.swipe.ratecard.ui.base.RateCardRedirectCta
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.RateCardResources
import com.app.swipe.ui.compose.GlowingButton
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.app.swipe.ui.compose.toDp
import app.design.tokens.DesignTokens
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import legal.Disclaimer
import app.ratecard.HeaderTemplate
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PurchasableCta
import app.ratecard.PurchaseFlow
import app.ratecard.RateCardLayout
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Draws the purchase button for one CTA and picks one of three variants. The interstitial
 * bullet-list layout takes the web button styling. Otherwise the glow radius from
 * LocalRateCardResources decides between a plain RateCardButton and a GlowingButton. The optional
 * brush overrides the resources' default CTA background in the two non-interstitial variants only.
 */
@Composable
internal fun SubscriptionButton(
    layoutType: RateCardLayout,
    cta: PurchasableCta,
    buttonPadding: PaddingValues,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    brush: ColorToken? = null
) {
    val glowRadius = LocalRateCardResources.current.ctaButtonGlow
    // Keyed on the CTA so the icon is recomputed only when the CTA changes. A web purchase flow
    // gets the open-in-browser icon. Any other flow gets 0, which SubscriptionButtonContent treats
    // as "no icon".
    val icon = remember(cta) {
        if (cta.flow == PurchaseFlow.Web) {
            R.drawable.ic_baseline_open_in_browser_24
        } else {
            0
        }
    }
    // In this file a non-null brush is passed only for a modernized TierThree card, as a gradient.
    // Every other case falls back to the resources token.
    val btnBrush = brush ?: LocalRateCardResources.current.ctaButtonBackgroundToken()
    when {
        // The interstitial branch ignores btnBrush and uses the web-specific background, text and
        // subtext styles, whatever brush the caller passed.
        layoutType == RateCardLayout.InterstitialWithBulletListFeatures -> {
            RateCardButton(
                colorToken = LocalRateCardResources.current.ctaWebButtonBackgroundToken(),
                paddingValues = buttonPadding,
                onClick = onClick,
                content = {
                    SubscriptionButtonContent(
                        padding = contentPadding,
                        text = cta.text,
                        textStyle = LocalRateCardResources.current.ctaWebButtonTextStyle(),
                        subText = cta.subText,
                        subTextStyle = LocalRateCardResources.current.ctaWebButtonSubTextStyle(),
                        icon = icon
                    )
                }
            )
        }

        // A glow radius of exactly 0.dp selects the plain button. Any other value, negative
        // included, goes to GlowingButton. The interstitial layout is checked first and always
        // uses the plain button with the glow brush, whatever the radius or the brush argument.
        glowRadius == 0.dp -> {
            RateCardButton(
                colorToken = btnBrush,
                paddingValues = buttonPadding,
                onClick = onClick,
                content = {
                    SubscriptionButtonContent(
                        padding = contentPadding,
                        text = cta.text,
                        subText = cta.subText,
                        icon = icon
                    )
                }
            )
        }

        else -> {
            // GlowingButton applies contentPadding itself and uses the glow radius as its
            // elevation. The inner content therefore gets zero padding, unlike the plain branch,
            // where contentPadding goes to SubscriptionButtonContent.
            GlowingButton(
                modifier = Modifier.padding(buttonPadding).fillMaxWidth(),
                background = btnBrush,
                contentPadding = contentPadding,
                elevation = glowRadius,
                onClick = onClick,
                content = {
                    SubscriptionButtonContent(
                        padding = PaddingValues(0.dp),
                        text = cta.text,
                        subText = cta.subText,
                        icon = icon
                    )
                }
            )
        }
    }
}

/**
 * Maps the card type to its header icon. TierTwo and TierThree have their own drawables, and every
 * other type, including TierOne, falls back to the tier-one icon. The icon is requested only for
 * modernized cards.
 */
private fun rateCardIconRes(
    type: RateCardType2
): Int {
    return when (type) {
        RateCardType2.TierTwo -> R.drawable.ic_ratecard_tier2
        RateCardType2.TierThree -> R.drawable.ic_ratecard_tier3
        else -> R.drawable.ic_ratecard_tier1
    }
}

/**
 * Lays out the centered button label, with an optional subtext line under it and an optional
 * trailing icon. The text style defaults read LocalRateCardResources at the call site, so callers
 * that pass no style get the standard CTA styles.
 */
@Composable
private fun SubscriptionButtonContent(
    padding: PaddingValues,
    text: String,
    textStyle: TextStyle = LocalRateCardResources.current.ctaButtonTextStyle(),
    subText: String,
    subTextStyle: TextStyle = LocalRateCardResources.current.ctaButtonSubTextStyle(),
    @DrawableRes icon: Int = 0
) {
    val resources = LocalRateCardResources.current
    Row(
        modifier = Modifier.padding(padding).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both the main text and the subtext go through ctaSubTextParser.build rather than
            // being shown as raw strings.
            Text(
                text = resources.ctaSubTextParser.build(text),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            // A blank subtext, including one made only of whitespace, adds no second line, so the
            // button keeps a single-line label.
            if (subText.isNotBlank()) {
                Text(
                    text = resources.ctaSubTextParser.build(subText),
                    style = subTextStyle
                )
            }
        }
        // Resource id 0 is the "no icon" marker. A real drawable adds a 16dp gap and an icon
        // tinted with the resources' CTA icon color.
        if (icon != 0) {
            Spacer(Modifier.width(16.dp))
            Icon(
                painter = painterResource(icon),
                contentDescription = "Button Icon",
                tint = resources.ctaButtonIconColor()
            )
        }
    }
}

/**
 * Wraps LegalTextFooter so the disclaimer sits above the purchase button and either a redirect CTA
 * or the interstitial text block. Only the first CTA in purchasableCtaList is shown and used, and
 * first() throws on an empty list, so the list must hold at least one entry. A non-null
 * footerBackGroundColor switches the disclaimer to that color and widens the padding.
 */
@Composable
private fun SubscriptionLegalTextFooter(
    modifier: Modifier = Modifier,
    purchasableCtaList: ImmutableList<PurchasableCta>,
    disclaimer: Disclaimer,
    footerBackGroundColor: Color? = null,
    dividerColor: Color? = null,
    footerBackGroundBrush: ColorToken? = null,
    paddingStart: PaddingValues,
    paddingEnd: PaddingValues,
    showSubscribeArea: Boolean,
    subscribeAreaCtaText: String,
    subscribeAreaCtaSubText: String,
    subscribeAreaDividerText: String,
    subscribeAreaCtaNavigationRateCard: RateCardType2?,
    rateCardType: RateCardType2,
    layoutType: RateCardLayout,
    deviceRotation: Float,
    onSensorDataRequest: () -> Unit,
    onSensorDataDisable: () -> Unit,
    onRedirect: (rateCardType: RateCardType2, rateCardOrigin: String) -> Unit,
    onContinuePressed: (PurchaseFlow) -> Unit
) {
    // The padding follows whether footerBackGroundColor was given: with a color, top and start are
    // 24dp; without one, 16dp and 0dp. The same color is wrapped as a token for both the
    // disclaimer and the underlined text.
    LegalTextFooter(
        modifier = modifier,
        disclaimer = disclaimer,
        disclaimerTextColor = footerBackGroundColor?.let { app.designtokens2.ColorToken(it) },
        underlineTextColor = footerBackGroundColor?.let { app.designtokens2.ColorToken(it) },
        topPadding = if (footerBackGroundColor != null) 24.dp else 16.dp,
        startPadding = if (footerBackGroundColor != null) 24.dp else 0.dp,
        footer = {
            SubscriptionButton(
                layoutType,
                purchasableCtaList.first(),
                paddingStart,
                paddingEnd,
                {
                    // The flow is read again from the first CTA when clicked, so the callback
                    // reports the flow of the CTA the button displays.
                    onContinuePressed(purchasableCtaList.first().flow)
                },
                footerBackGroundBrush
            )

            if (showSubscribeArea) {
                // Without a target rate card there is nothing to redirect to.
                if (subscribeAreaCtaNavigationRateCard != null) RateCardRedirectCta(
                    contentPadding = PaddingValues(top = 8.dp, bottom = 12.dp),
                    redirectButtonTitle = subscribeAreaCtaText,
                    redirectButtonSubTitle = subscribeAreaCtaSubText,
                    redirectDividerText = subscribeAreaDividerText,
                    rotation = deviceRotation,
                    activateSensor = onSensorDataRequest,
                    disableSensor = onSensorDataDisable,
                    redirectButtonOnClick = {
                        onRedirect(
                            subscribeAreaCtaNavigationRateCard,
                            if (rateCardType == RateCardType2.TierOne) {
                                // A TierOne card reports the tier-one origin name, and any other
                                // current type, TierThree included, reports the tier-two origin
                                // name.
                                SourceOrigin.TIER_ONE_RATE_CARD.originName
                            } else {
                                SourceOrigin.TIER_TWO_RATE_CARD.originName
                            },
                        )
                    },
                )
            } else {
                // The extra text block is drawn only when there is no subscribe area and the
                // layout is the interstitial bullet list. It repeats the first CTA's text and
                // subtext under the button, padded by 12dp above and 16dp below.
                if (layoutType == RateCardLayout.InterstitialWithBulletListFeatures) {
                    Spacer(modifier = Modifier.height(12.dp))
                    if (purchasableCtaList.isNotEmpty()) {
                        Text(
                            text = purchasableCtaList.first().text,
                            style = LocalRateCardResources.current.ctaButtonTextStyle()
                        )
                    }
                    Text(
                        text = purchasableCtaList.first().subText,
                        style = LocalRateCardResources.current.webListDiscountSubTitleTextStyle()
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

            }
        }
    )
}

/**
 * Each helper from here down sends exactly one RateCardAction to the view model. That keeps the
 * composables free of view-model calls and lets the callbacks be plain function values.
 */
private fun requestSensorData(viewModel: RateCardViewModel) {
    viewModel.dispatchAction(RateCardAction.RequestSensorData)
}

private fun unregisterSensorListener(viewModel: RateCardViewModel) {
    viewModel.dispatchAction(RateCardAction.UnregisterSensorListener)
}

/**
 * Default for the headline-scroll callback, so SubscriptionRateCardPageContent can run without a
 * view model and ignore scroll events.
 */
private fun noopHeadlineScrolled(headlineIndex: Int) {
    // nothing
}

private fun headlineCarouselScrolled(viewModel: RateCardViewModel, headlineIndex: Int) {
    viewModel.dispatchAction(RateCardAction.HeadlineCarouselScrolled(headlineIndex))
}

/**
 * Default for the package-scroll callback, likewise ignoring carousel scrolls when no handler is
 * passed.
 */
private fun noopPackageScrolled(packageIndex: Int) {
    // nothing
}

private fun packageCarouselScrolled(viewModel: RateCardViewModel, packageIndex: Int) {
    viewModel.dispatchAction(RateCardAction.PackageCarouselScrolled(packageIndex))
}

/**
 * Stateless renderer of a RateCardState into the RateCardPage slots; all user input leaves through
 * the callback parameters. Loading, content availability and both error dialogs are passed
 * straight to RateCardPage, which decides what to show for them.
 */
@Composable
fun SubscriptionRateCardPageContent(
    state: RateCardState,
    onRateCardSelected: (index: Int) -> Unit,
    onContinue: (flow: PurchaseFlow) -> Unit,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    onRedirect: (rateCardType: RateCardType2, rateCardOrigin: String) -> Unit,
    onSensorDataRequest: () -> Unit,
    onSensorDataDisable: () -> Unit,
    onHeadlineCarouselScrolled: (headlineIndex: Int) -> Unit = ::noopHeadlineScrolled,
    onPackageCarouselScrolled: (packageIndex: Int) -> Unit = ::noopPackageScrolled
) {
    // True only for modernized cards that are not TierThree. Example: a modernized TierTwo card
    // gives true, so the header uses the primary OnBackground color and the footer gets explicit
    // colors. A modernized TierThree card gives false and gets the gradient button instead.
    val usesLightModernizedBackground =
        state.isModernizedRateCard && state.type != RateCardType2.TierThree
    RateCardPage(
        isLoading = state.isLoading,
        isContentAvailable = state.isContentAvailable(),
        showLoadFailedDialog = state.showLoadFailedDialog,
        showUnsupportedErrorDialog = state.showUnsupportedErrorDialog,
        headerContent = {
            val topPadding = remember { mutableIntStateOf(0) }
            Column(
                modifier = if (topPadding.intValue > 0) {
                    Modifier.heightIn(min = topPadding.intValue.toDp().dp)
                } else {
                    Modifier
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Light modernized cards use the design-token primary color for header titles, and
                // every other card uses the theme's brand accent.
                val color = if (usesLightModernizedBackground) {
                    DesignTokens.Color.OnBackground.primary.color
                } else {
                    SwipeThemeV1Locals.colorScheme.brandAccent1
                }
                when (state.headerTemplate) {
                    HeaderTemplate.TierTwo -> {
                        RateCardHeaderTierTwo(state.title, state.titleLogo, color)
                    }

                    HeaderTemplate.SubscriptionTitle -> RateCardHeaderTitle(state.title, color)
                    // One-package discount cards get 8dp of padding around the logo, and all
                    // others get 30dp.
                    HeaderTemplate.SubscriptionTitleLogo -> RateCardHeaderLogo(
                        state.titleLogo,
                        PaddingValues(if (state.isOnePackageDiscount()) 8.dp else 30.dp)
                    )

                    HeaderTemplate.SubscriptionDiscountTitleLogo -> RateCardHeaderTitleLogo(
                        state.title,
                        state.titleLogo,
                        color
                    )

                    HeaderTemplate.SubscriptionDiscountCountdownTitle -> {
                        // A missing end date gives 0L, so the remaining time comes out negative.
                        // remember(endTime) takes the current time only when the end date changes.
                        // Example: an end date 600000 ms from now gives 600000 on first
                        // composition, and later recompositions reuse it rather than restarting
                        // the count.
                        val endTime = state.countDownTimerEndDate?.endDate?.time ?: 0L
                        val countdownTimeEnd =
                            remember(endTime) {
                                endTime - Date().time
                            }
                        // A blank discountTitle becomes null and falls back to the regular title.
                        // Example: discountTitle "  " with title "Premium" shows "Premium".
                        RateCardDiscountHeader(
                            state.discountTitle.ifBlank { null } ?: state.title,
                            countdownTimeEnd,
                            topPadding
                        )
                    }

                    else -> {
                        // ignore
                    }
                }
            }
        },
        bannerContent = {
            if (state.bannerUrl.isNotBlank()) {
                // The bullet-list default layout gets the 24dp gap above the banner, and every
                // other layout gets 16dp.
                val paddingVertical =
                    if (state.layoutType == RateCardLayout.DefaultWithBulletListFeatures) {
                        R.dimen.padding_24
                    } else {
                        R.dimen.padding_16
                    }
                Spacer(modifier = Modifier.height(dimensionResource(paddingVertical)))
                // Loads the banner URL with a 300ms crossfade. It is fitted within the fixed
                // height_300 dimension, so wide images are scaled down rather than cropped.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(state.bannerUrl)
                        .crossfade(300)
                        .build(),
                    contentDescription = "Banner image for the rate card.",
                    modifier = Modifier.height(dimensionResource(R.dimen.height_300)),
                    contentScale = ContentScale.Fit
                )
            } else if (state.layoutType == RateCardLayout.InterstitialWithBulletListFeatures) {
                // With no banner, the interstitial layout shows a countdown, discount title and
                // subtitle in the banner slot. Its remaining time is derived from the end date the
                // same way as in the countdown header.
                Spacer(modifier = Modifier.height(48.dp))
                val endTime = state.countDownTimerEndDate?.endDate?.time ?: 0L
                val countdownTimeEnd =
                    remember(endTime) {
                        endTime - Date().time
                    }
                AlcDiscountsCountdown(
                    initialMillis = countdownTimeEnd,
                    borderColor = LocalRateCardResources.current.discountTimerBorderColor(),
                    textColor = LocalRateCardResources.current.discountTimerTextColor()
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = state.discountTitle,
                    textAlign = TextAlign.Center,
                    style = LocalRateCardResources.current.webListDiscountTitleTextStyle()
                )

                Text(
                    text = state.discountSubTitle,
                    textAlign = TextAlign.Center,
                    style = LocalRateCardResources.current.webListDiscountSubTitleTextStyle()
                )

                Spacer(modifier = Modifier.height(12.dp))
            }
        },
        featuresContent = {
            if (state.layoutType == RateCardLayout.Default) {
                if (state.isModernizedRateCard) {
                    ModernizedSubscriptionFeatures(
                        features = state.features,
                        onPageChanged = onHeadlineCarouselScrolled,
                        isDarkBackground = !usesLightModernizedBackground
                    )
                } else {
                    SubscriptionFeatures(features = state.features)
                }
            } else {
                FeatureList(
                    Modifier.padding(top = dimensionResource(R.dimen.padding_32)),
                    state.features
                )
            }
        },
        packagesContent = {
            // Packages section
            if (state.showPackages) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_40)))
                // Both package views get selectionPackageIndex and report taps through
                // onRateCardSelected. Only the modernized carousel also reports scrolls, through
                // onPackageCarouselScrolled.
                if (state.isModernizedRateCard) {
                    ModernizedSubscriptionRateCardPackages(
                        index = state.selectionPackageIndex,
                        packages = state.packages,
                        onRateCardSelected = onRateCardSelected,
                        onSelected = onPackageCarouselScrolled,
                        isDarkBackground = !usesLightModernizedBackground
                    )
                } else {
                    SubscriptionRateCardPackages(
                        index = state.selectionPackageIndex,
                        packages = state.packages,
                        onRateCardSelected = onRateCardSelected
                    )
                }
            }
        },
        footerContent = {
            val footerAlignment = if (state.layoutType == RateCardLayout.InterstitialWithBulletListFeatures) {
                Alignment.Bottom
            } else {
                Alignment.CenterVertically
            }
            val footerSection = Modifier.weight(1f)
                .wrapContentHeight(footerAlignment)
                .fillMaxWidth()
            val buttonPadding: PaddingValues
            val contentPadding: PaddingValues
            if (state.isOnePackageDiscount()) {
                // One-package discount cards get a tight button, 16dp at the sides, with 8dp by
                // 12dp of inner padding. Others get 35dp sides, a dimension-based bottom and no
                // inner padding.
                buttonPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp)
            } else {
                buttonPadding = PaddingValues(
                    start = 35.dp,
                    top = 20.dp,
                    end = 35.dp,
                    bottom = dimensionResource(R.dimen.subscription_button_padding_bottom)
                )
                contentPadding = PaddingValues(0.dp)
            }
            SubscriptionLegalTextFooter(
                footerSection
                    .background(LocalRateCardResources.current.footerBackgroundColor()),
                state.purchasableCtaList,
                state.disclaimer,
                if (usesLightModernizedBackground) {
                    DesignTokens.Color.OnBackground.secondary.color
                } else {
                    null
                },
                if (usesLightModernizedBackground) {
                    DesignTokens.Color.OnBackground.primary.color
                } else {
                    null
                },
                if (state.isModernizedRateCard && state.type == RateCardType2.TierThree) ColorToken(DesignTokens.Color.subs3Gradient.brush) else null,
                buttonPadding,
                contentPadding,
                state.showSubscribeArea,
                state.subscribeAreaCtaText,
                state.subscribeAreaCtaSubText,
                state.subscribeAreaDividerText,
                state.subscribeAreaCtaNavigationRateCard,
                state.type,
                state.layoutType,
                state.deviceRotation,
                onSensorDataRequest,
                onSensorDataDisable,
                { rateCard, origin ->
                    onRedirect(
                        rateCard,
                        if (state.type == RateCardType2.TierOne) SourceOrigin.TIER_ONE_RATE_CARD.originName else SourceOrigin.TIER_TWO_RATE_CARD.originName
                    )
                },
                onContinue
            )
            if (state.layoutType == RateCardLayout.InterstitialWithBulletListFeatures) {
                // Adds 32dp below the footer in the interstitial layout only.
                Spacer(modifier = Modifier.height(32.dp))
            }
        },
        onClose = onClose,
        onDismissFromErrorDialog = onDismiss,
        iconRes = if (state.isModernizedRateCard) rateCardIconRes(
            state.type
        ) else null
    )
}

/**
 * Connects the view model to the content. Its callbacks close over the view model and the start
 * arguments, and startRateCard bundles those arguments into the Start action that
 * MviComposeRegistry runs as onStart. Commands coming back from the view model go to
 * commandHandler.
 */
@Composable
fun SubscriptionRateCardPage(
    viewModel: RateCardViewModel,
    rateCardResources: MutableState<RateCardResources>,
    type: RateCardType2,
    offerTypes: ImmutableList<OfferType>,
    sourceOrigin: String,
    sourceEvent: String,
    userThumbnail: String,
    packageIndex: Int,
    commandHandler: (MviCommand) -> Unit,
    previousRateCardType: RateCardType2? = null
) {
    val onStart = {
        startRateCard(
            viewModel = viewModel,
            type = type,
            sourceEvent = sourceEvent,
            sourceOrigin = sourceOrigin,
            userThumbnail = userThumbnail,
            packageIndex = packageIndex,
            offerTypes = offerTypes,
            previousRateCardType = previousRateCardType
        )
    }
    val onClose = { closePressed(viewModel) }
    val onDismiss = { dismissFromErrorDialog(viewModel) }
    val onRateCardSelected: (Int) -> Unit = { index -> rateCardSelected(viewModel, index) }
    // The context is read here during composition because continuePressed needs it when the button
    // is clicked, outside composition.
    val context = LocalContext.current
    val onContinue: (PurchaseFlow) -> Unit = { flow ->
        continuePressed(
            context = context,
            flow = flow,
            viewModel = viewModel
        )
    }
    val onRedirect: (RateCardType2, String) -> Unit = { rateCardType, rateCardOrigin ->
        redirectButtonPressed(
            viewModel = viewModel,
            redirectRateCardType = rateCardType,
            rateCardOrigin = rateCardOrigin
        )
    }
    val onSensorDataRequest = { requestSensorData(viewModel) }
    val onSensorDataDisable = { unregisterSensorListener(viewModel) }
    val onHeadlineCarouselScrolled: (Int) -> Unit = { headlineIndex ->
        headlineCarouselScrolled(viewModel, headlineIndex)
    }
    val onPackageCarouselScrolled: (Int) -> Unit = { index ->
        packageCarouselScrolled(viewModel, index)
    }
    MviComposeRegistry(
        viewModel = viewModel,
        onStart = onStart,
        onCommand = commandHandler
    ) { state ->

        // set the rate card items if we have data
        if (!state.value.isLoading) {
            rateCardResources.value = state.value.rateCardResources
        }

        SubscriptionRateCardPageContent(
            state = state.value,
            onRateCardSelected = onRateCardSelected,
            onContinue = onContinue,
            onClose = onClose,
            onDismiss = onDismiss,
            onRedirect = onRedirect,
            onSensorDataRequest = onSensorDataRequest,
            onSensorDataDisable = onSensorDataDisable,
            onHeadlineCarouselScrolled = onHeadlineCarouselScrolled,
            onPackageCarouselScrolled = onPackageCarouselScrolled
        )
    }
}

/**
 * Packs the page arguments into a Start action. The previous rate card type, when there is one, is
 * sent as originatingRateCardType.
 */
private fun startRateCard(
    viewModel: RateCardViewModel,
    type: RateCardType2,
    sourceEvent: String,
    sourceOrigin: String,
    userThumbnail: String,
    packageIndex: Int,
    offerTypes: ImmutableList<OfferType>,
    previousRateCardType: RateCardType2?
) {
    viewModel.dispatchAction(
        RateCardAction.Start(
            type,
            sourceEvent,
            sourceOrigin,
            userThumbnail,
            packageIndex,
            offerTypes,
            originatingRateCardType = previousRateCardType
        )
    )
}

private fun continuePressed(
    context: Context,
    flow: PurchaseFlow,
    viewModel: RateCardViewModel
) {
    // The continue action carries the Activity, so it is dispatched only when the composition's
    // context is one. Under any other context the press has no effect.
    if (context is Activity) {
        viewModel.dispatchAction(RateCardAction.ContinuePressed(context, flow))
    }
}

private fun rateCardSelected(viewModel: RateCardViewModel, rateCardIndex: Int) {
    viewModel.dispatchAction(RateCardAction.RateCardSelected(rateCardIndex))
}

/**
 * Sends the target card type and the origin name that the footer chose from the current card's
 * tier.
 */
private fun redirectButtonPressed(
    viewModel: RateCardViewModel,
    redirectRateCardType: RateCardType2,
    rateCardOrigin: String
) {
    viewModel.dispatchAction(
        RateCardAction.RedirectButtonPressed(
            redirectRateCardType,
            rateCardOrigin
        )
    )
}

private fun closePressed(viewModel: RateCardViewModel) {
    viewModel.dispatchAction(RateCardAction.ClosePressed)
}

private fun dismissFromErrorDialog(viewModel: RateCardViewModel) {
    viewModel.dispatchAction(RateCardAction.DismissFromErrorDialog)
}
