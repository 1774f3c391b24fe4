/*
 * Renders the purchase-button section of a rate card: a list of purchasable CTA buttons, an
 * optional subscribe area, a loading indicator and a cancel text button. ConsumableButtons is the
 * entry point and turns callbacks that need an Activity into plain lambdas, which do nothing
 * unless the composition's context is an Activity. It passes these lambdas down to the CTA list,
 * SubscribeArea and SuperBoostUpgradeButton. The CTA buttons switch to a bordered secondary style
 * when the subscribe area is shown and its rate card is SuperBoost.Secondary. SubscribeArea
 * decides between a reward-ad button and an upgrade button from the showRewardAd and showLoading
 * flags. CTA labels are parsed from HTML by HtmlText.
 */
package com.aa.swipe.ratecard.ui.consumables

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.PurchasableCtaList
import com.aa.swipe.ratecard.ui.base.RateCardButton
import com.aa.swipe.ratecard.ui.base.RateCardButtonV2
import com.aa.swipe.ratecard.ui.base.RateCardLoadingIndicator
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.RateCardResources
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import design.tokens.RatecardBoostButtonColor
import design.tokens.SemanticBodyTypographyTokens
import kotlinx.collections.immutable.ImmutableList
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PurchasableCta
import app.ratecard.PurchaseFlow
import app.ratecard.SuperBoost

/**
 * Draws a divider stroke across the middle of a box that fills the parent's height, with its width
 * set by the caller's modifier. fillMaxHeight needs a bounded parent height, which
 * SubscribeAreaDivider supplies through IntrinsicSize.Min.
 */
@Composable
fun SubscribeAreaLine(modifier: Modifier) {
    // Read during composition and captured by the draw lambda, because composition locals cannot
    // be read inside the draw scope.
    val color = SwipeThemeV1Locals.colorScheme.divider

    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxHeight()
                .drawWithCache {
                    // The top edge sits at half the height, so the stroke hangs just below the
                    // exact centre. For example, at a height of 40px the stroke spans from y=20 to
                    // y=20 plus 1dp in pixels.
                    onDrawBehind {
                        // One-pixel-high horizontal line across the vertical middle
                        drawRect(
                            color = color,
                            topLeft = Offset(0f, size.height * 0.5f),
                            size = Size(size.width, 1.dp.toPx()),
                        )
                    }
                },
        ),
    )
}

/**
 * A rounded card with an optional description above one upgrade button, whose colours and text
 * colour come from the given RateCardResources.
 */
@Composable
fun SuperBoostUpgradeButton(
    descriptionText: String,
    ctaText: String,
    ctaSubText: String,
    ctaNavigationRateCardResources: RateCardResources,
    onUpgradeWithContext: () -> Unit,
) {
    // Modifier order matters: the first padding is a margin outside the rounded background, and
    // the bottom padding adds space inside it, below the button. A blank description makes the
    // background transparent, so only the button is visible.
    Column(
        modifier =
            Modifier
                .padding(start = 20.dp, top = 8.dp, end = 20.dp)
                .background(
                    if (descriptionText.isNotBlank()) ctaNavigationRateCardResources.descriptionBackground().color else Color.Transparent,
                    RoundedCornerShape(16.dp),
                )
                .padding(bottom = 16.dp),
    ) {
        // Uses the same blank test as the background colour above, so the tinted card appears only
        // when there is text inside it.
        if (descriptionText.isNotBlank()) {
            Text(
                text = descriptionText,
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style =
                    TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.textSecondary,
                        fontSize = SwipeThemeV1Locals.fontSize.body,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SwipeThemeV1Locals.typography.fontFamily,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }

        // Called with the resource button colours, horizontal content padding and the upgrade
        // callback; the trailing lambda is the button content.
        RateCardButton(
            ctaNavigationRateCardResources.buttonColors(),
            PaddingValues(horizontal = 8.dp),
            onUpgradeWithContext,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = ctaText,
                    style =
                        TextStyle(
                            color = ctaNavigationRateCardResources.textColor,
                            fontSize = SwipeThemeV1Locals.fontSize.button,
                            fontWeight = FontWeight.Bold,
                            fontFamily = SwipeThemeV1Locals.typography.fontFamily,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )

                // The second line is drawn in caption size only when sub text is present, so a
                // blank value leaves a single-line button.
                if (ctaSubText.isNotBlank()) {
                    Text(
                        text = ctaSubText,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        style =
                            TextStyle(
                                color = ctaNavigationRateCardResources.textColor,
                                fontSize = SwipeThemeV1Locals.fontSize.caption,
                                fontWeight = FontWeight.Normal,
                                fontFamily = SwipeThemeV1Locals.typography.fontFamily,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Lays out its children top to bottom in this order: CTA list, subscribe area, loading indicator,
 * cancel button. showLoading both shows the indicator here and hides the upgrade button inside
 * SubscribeArea.
 */
@Composable
fun ConsumableButtons(
    modifier: Modifier = Modifier,
    showSubscribeArea: Boolean,
    showRewardAd: Boolean,
    showLoading: Boolean,
    purchasableCtaList: ImmutableList<PurchasableCta>,
    subscribeAreaDividerText: String,
    subscribeAreaCtaText: String,
    subscribeAreaCtaSubText: String,
    subscribeAreaRewardCtaText: String,
    subscribeAreaDescriptionText: String,
    subscribeAreaCancelText: String,
    subscribeAreaCtaNavigationRateCard: SuperBoost?,
    onContinue: (Activity, PurchaseFlow) -> Unit,
    onRewardAd: (Activity) -> Unit,
    onUpgrade: (Activity) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current

    // Remembered per context, so the lambda is rebuilt only when the context changes. When the
    // context is not an Activity, a tap is silently ignored.
    val onContinueWithContext: (PurchaseFlow) -> Unit = remember(context) {
        { flow ->
            if (context is Activity) {
                onContinue(context, flow)
            }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The trailing lambda renders one button for a single cta, and its tap passes that cta's
        // flow to onContinueWithContext.
        PurchasableCtaList(purchasableCtaList, onContinueWithContext) { cta ->
            // Web purchase flows show an extra icon next to the button text
            val iconResId = remember(cta) { if (cta.flow == PurchaseFlow.Web) 2131232212 else 0 }

            // Both conditions must hold. For example, with showSubscribeArea false the primary
            // style is used, even when the rate card is Secondary.
            if (showSubscribeArea && subscribeAreaCtaNavigationRateCard == SuperBoost.Secondary) {
                RateCardButtonAsSecondaryCta(cta.text, iconResId, { onContinueWithContext(cta.flow) })
            } else {
                // The primary style uses the colours of the rate-card resources currently provided
                // through the composition local.
                RateCardButton(
                    LocalRateCardResources.current.buttonColors(),
                    PaddingValues(horizontal = 28.dp, vertical = 8.dp),
                    { onContinueWithContext(cta.flow) },
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The label has its own click handler calling the same flow as the button,
                        // so taps on the text and taps on the button padding act alike.
                        HtmlText(
                            html = cta.text,
                            color = LocalRateCardResources.current.textColor,
                            onClickListener = { onContinueWithContext(cta.flow) },
                        )

                        if (iconResId != 0) {
                            Icon(
                                painter = painterResource(id = iconResId),
                                contentDescription = "Button Icon",
                                tint = LocalRateCardResources.current.textColor,
                            )
                        }
                    }
                }
            }
        }

        // Every subscribe-area text and callback is passed through unchanged; only this flag
        // decides whether the area exists at all.
        if (showSubscribeArea) {
            SubscribeArea(
                showRewardAd = showRewardAd,
                showLoading = showLoading,
                rewardCtaText = subscribeAreaRewardCtaText,
                ctaDividerText = subscribeAreaDividerText,
                ctaText = subscribeAreaCtaText,
                ctaSubText = subscribeAreaCtaSubText,
                descriptionText = subscribeAreaDescriptionText,
                cta = subscribeAreaCtaNavigationRateCard,
                onRewardAd = onRewardAd,
                onUpgrade = onUpgrade,
            )
        }

        // Takes 66dp of vertical space in total: a 40dp indicator plus 13dp of padding above and
        // below.
        if (showLoading) {
            RateCardLoadingIndicator(
                modifier = Modifier
                    .padding(vertical = 13.dp)
                    .height(40.dp),
            )
        }

        // A blank cancel text removes the button entirely. The transparent container makes it look
        // like a text link.
        if (subscribeAreaCancelText.isNotBlank()) {
            Button(
                onClick = onCancel,
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                    ),
            ) {
                Text(
                    text = subscribeAreaCancelText,
                    style =
                        TextStyle(
                            color = SwipeThemeV1Locals.colorScheme.textTertiary,
                            fontSize = SwipeThemeV1Locals.fontSize.body,
                            fontWeight = FontWeight.Medium,
                            fontFamily = SwipeThemeV1Locals.typography.fontFamily,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )
            }
        }
    }
}

/**
 * Parses the HTML into an AnnotatedString and shows it centred and clickable. A non-null style
 * replaces the whole default style, including the colour parameter.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    html: String,
    color: Color = LocalRateCardResources.current.textColor,
    style: TextStyle? = null,
    onClickListener: () -> Unit,
) {
    val fontSize = SwipeThemeV1Locals.fontSize.button
    // Parsed again on each recomposition, because the result is not remembered.
    val text = AnnotatedString.fromHtml(html)
    // The default line height is 1.2 times the button font size. For example, 16sp text gets a
    // 19.2sp line height.
    val finalStyle: TextStyle = style ?: TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = SwipeThemeV1Locals.typography.fontFamily,
        lineHeight = fontSize * 1.2f,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    Text(
        text = text,
        modifier = modifier.clickable { onClickListener() },
        textAlign = TextAlign.Center,
        style = finalStyle,
    )
}

/**
 * The bordered CTA variant, taking its border, background and text colours from the
 * RatecardBoostButtonColor tokens. Unlike the primary branch, its icon is drawn without a tint.
 */
@Composable
fun RateCardButtonAsSecondaryCta(ctaText: String, iconResId: Int = 0, onContinueWithContext: () -> Unit) {
    RateCardButtonV2(
        RatecardBoostButtonColor.border,
        RatecardBoostButtonColor.background,
        PaddingValues(horizontal = 28.dp, vertical = 8.dp),
        onContinueWithContext,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passes a typography token as style, so HtmlText's built-in default style is not used
            // here.
            HtmlText(
                html = ctaText,
                color = RatecardBoostButtonColor.text.color,
                style = SemanticBodyTypographyTokens.typography.mediumProminent,
                onClickListener = onContinueWithContext,
            )

            if (iconResId != 0) {
                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = "Button Icon",
                )
            }
        }
    }
}

/**
 * Emits its children straight into the caller's layout without a container of its own, so the
 * divider, reward button and upgrade button stack inside the Column of ConsumableButtons.
 */
@Composable
fun SubscribeArea(
    showRewardAd: Boolean,
    showLoading: Boolean,
    rewardCtaText: String,
    ctaDividerText: String,
    ctaText: String,
    ctaSubText: String,
    descriptionText: String,
    cta: SuperBoost?,
    onRewardAd: (Activity) -> Unit,
    onUpgrade: (Activity) -> Unit,
) {
    val context = LocalContext.current

    // Same Activity guard as in ConsumableButtons. Each lambda is keyed on context only.
    val onRewardAdWithContext: () -> Unit = remember(context) {
        {
            if (context is Activity) {
                onRewardAd(context)
            }
        }
    }
    val onUpgradeWithContext: () -> Unit = remember(context) {
        {
            if (context is Activity) {
                onUpgrade(context)
            }
        }
    }

    // The divider is shown whenever the subscribe area is shown, whichever button appears below
    // it.
    SubscribeAreaDivider(ctaDividerText)

    // Fades in when showRewardAd becomes true. No exit transition is given, so the
    // AnimatedVisibility default exit applies when the flag turns false.
    AnimatedVisibility(
        visible = showRewardAd,
        enter = fadeIn(),
    ) {
        // Wraps the theme accent colour in a ColorToken, so RateCardButton receives a plain accent
        // background here instead of resource-based colours.
        val backgroundColorToken = ColorToken(color = SwipeThemeV1Locals.colorScheme.accent)
        RateCardButton(
            backgroundColorToken,
            PaddingValues(
                start = 28.dp,
                top = 6.dp,
                end = 28.dp,
            ),
            onRewardAdWithContext,
        ) {
            Text(
                text = rewardCtaText,
                modifier = Modifier.padding(end = 10.dp),
                style =
                    TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.onAccent,
                        fontSize = SwipeThemeV1Locals.fontSize.button,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.typography.fontFamily,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
            Icon(
                painter = painterResource(R.drawable.base_swipe_nudge),
                contentDescription = "Reward Ad button icon.",
                tint = SwipeThemeV1Locals.colorScheme.accentIcon,
            )
        }
    }

    // The upgrade button needs all three conditions. For example, with showRewardAd false,
    // showLoading true and a non-null cta, nothing is drawn below the divider here, and the parent
    // shows the loading indicator instead.
    if (!showRewardAd && !showLoading && cta != null) {
        // Resources are rebuilt only when cta changes, and are always built with OfferType.None.
        val resources: RateCardResources = remember(cta) {
            RateCardResources.from(cta, OfferType.None)
        }

        SuperBoostUpgradeButton(
            descriptionText = descriptionText,
            ctaText = ctaText,
            ctaSubText = ctaSubText,
            ctaNavigationRateCardResources = resources,
            onUpgradeWithContext = onUpgradeWithContext,
        )
    }
}

/**
 * Puts the divider text between two lines of equal weight, which share the width the text leaves
 * free. IntrinsicSize.Min makes the row as tall as the text, which gives each line a bounded
 * height so its stroke lines up with the middle of the text.
 */
@Composable
fun SubscribeAreaDivider(ctaDividerText: String) {
    Row(
        modifier =
            Modifier
                .padding(horizontal = 28.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SubscribeAreaLine(modifier = Modifier.weight(1f))

        Text(
            text = ctaDividerText,
            modifier = Modifier.padding(horizontal = 8.dp),
            style =
                TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.textSecondary,
                    fontSize = SwipeThemeV1Locals.fontSize.body,
                    fontWeight = FontWeight.Medium,
                    fontFamily = SwipeThemeV1Locals.typography.fontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )

        SubscribeAreaLine(modifier = Modifier.weight(1f))
    }
}
