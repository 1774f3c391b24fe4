/*
 * Renders a full-screen discount primer card with a background image, a scrollable column holding
 * a countdown, headline, description and features, a list of CTA buttons, and a close icon at the
 * top left. The public composable installs a color palette derived from the card's rate card type
 * as a composition local, and every child reads its colors from that local, so all of them must
 * stay inside the provider block. User actions go back to the caller through callbacks that each
 * carry the same model item: close, CTA tap, and countdown finish. FeatureList builds the
 * scrolling part and hands each feature row to FeatureItem.
 */
package com.aa.swipe.v3.discovery.presentation.view.primers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.alcdiscounts.interstitial.view.compose.AlcDiscountsCountdown
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.StyledButton
import interstitial2.InterstitialCTAModel
import discovery.deck.RateCardItem
import interstitial.InterstitialCTAListTemplate
import app.markdown.MarkdownString
import app.markdown.MarkdownText
import theme.ConnectionUiMapper
import discovery.primer.resources.DiscoveryDiscountPrimerResources
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyDisplayTokens

/**
 * Public entry point: the caller supplies the sizing modifier and the three callbacks, and each
 * callback receives this model as its item argument.
 */
@Composable
fun DiscoveryDiscountBenefitsPrimerContent(
    modifier: Modifier = Modifier,
    model: RateCardItem.Discount,
    onClose: (RateCardItem) -> Unit,
    onBenefitsPrimerCtaTapped: (RateCardItem, InterstitialCTAModel) -> Unit,
    onCountdownFinished: (RateCardItem) -> Unit
) {
    // The palette is chosen once from model.rateCardType; reads of
    // ConnectionUiMapper.localColors.current below resolve to it only because they run inside this
    // provider's content lambda.
    CompositionLocalProvider(
        ConnectionUiMapper.localColors provides DiscoveryDiscountPrimerResources.from(model.rateCardType)
    ) {
        val placeholderColor = ConnectionUiMapper.localColors.current.imagePlaceholder()
        // Keyed on placeholderColor, so the ColorPainter is rebuilt only when the palette color
        // changes; the same painter serves as placeholder and error, so a failed or empty URL
        // shows the plain color.
        val painter = remember(placeholderColor) { ColorPainter(placeholderColor.color) }
        // Box stacks its children in order, so the background is drawn first, the content column
        // over it, and the close icon last, keeping the icon above the content and reachable for
        // taps.
        Box(
            modifier = modifier
        ) {
            // Background
            AsyncImage(
                model = model.backgroundImageUrl,
                contentDescription = "Background Image",
                modifier = Modifier
                    .fillMaxSize(),
                placeholder = painter,
                error = painter,
                contentScale = ContentScale.FillBounds
            )
            // Content
            Column(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                // weight(1f) gives the feature list all height left after the CTA list and the
                // 24dp bottom spacer, so the CTAs stay pinned at the bottom while the list
                // scrolls; both the template's onCtaClick and each button's onClick forward to
                // onBenefitsPrimerCtaTapped with this model.
                FeatureList(
                    modifier = Modifier.weight(1f),
                    model = model,
                    onClick = {
                        onCountdownFinished(model)
                    }
                )
                // CTAs
                InterstitialCTAListTemplate(
                    modifier = Modifier.fillMaxWidth(),
                    model = model,
                    ctas = model.ctas,
                    onCtaClick = { _, cta -> onBenefitsPrimerCtaTapped(model, cta) }
                ) { cta ->
                    ButtonStyles.Variant.White.StyledButton(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = cta.iconResId,
                        arrangement = Arrangement.Center,
                        text = cta.title,
                        enabled = true,
                        onClick = {
                            onBenefitsPrimerCtaTapped(model, cta)
                        }
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Close Button
            Image(
                painter = painterResource(R.drawable.ic_circle_close),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 24.dp, top = 24.dp)
                    .size(24.dp)
                    .clickable(onClick = {
                        onClose(model)
                    }),
                colorFilter = ColorFilter.tint(
                    ConnectionUiMapper.localColors.current.closeIcon().color
                )
            )
        }
    }
}

/**
 * Scrollable part of the discount benefits primer.
 *
 * This displays the countdown, the headline, the description and the feature list,
 * with a faded strip at the bottom.
 *
 * @param modifier [Modifier] to control layout and styling of the overall container.
 * @param model The [RateCardItem.Discount] containing the primer data for this card.
 * @param onClick Called when the countdown finishes.
 */
@Composable
private fun FeatureList(
    modifier: Modifier,
    model: RateCardItem.Discount,
    onClick: () -> Unit,
) {
    // The outer Box lets the fade strip overlay the scrolling column, and the weighted modifier
    // from the caller bounds its height so verticalScroll gets finite constraints.
    Box(
        modifier = modifier
    ) {
        // Only this column scrolls; the fade strip is its sibling, so it stays fixed at the bottom
        // edge while content moves underneath.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Alc discounts primer content
            Spacer(modifier = Modifier.height(92.5.dp))
            // Remaining time, not an end timestamp, is what gets passed: for example an end of
            // 1,000,000 ms and a clock of 940,000 ms gives 60,000. It is recomputed from the wall
            // clock on every recomposition of this function.
            val time = model.timerEndAtMilli - System.currentTimeMillis()
            // onFinished is the onClick parameter, which the caller maps to onCountdownFinished,
            // so a finished countdown reports the card rather than a tap.
            AlcDiscountsCountdown(
                timerEndAtMillis = time,
                color = ConnectionUiMapper.localColors.current.countdown().color,
                foregroundColor = ConnectionUiMapper.localColors.current.countdownForeground().color,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                padding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                onFinished = onClick
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Headline and description are markdown strings, each styled with its own typography
            // token and palette color.
            MarkdownText(
                text = model.headline,
                style = TypographyDisplayTokens.headline(),
                color = ConnectionUiMapper.localColors.current.headline()
            )
            Spacer(modifier = Modifier.height(24.dp))
            MarkdownText(
                text = model.description,
                style = TypographyBodyTokens.description(),
                color = ConnectionUiMapper.localColors.current.description()
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Feature list
            model.features.forEach { feature ->
                key(feature.description) {
                    // key(feature.description) ties each row's composition to its description
                    // text, so rows keep their identity if the feature list is reordered.
                    Column(
                        modifier = Modifier
                    ) {
                        // Each feature gets 16dp above it, so the first feature sits 8 + 16 = 24dp
                        // below the description.
                        Spacer(modifier = Modifier.height(16.dp))
                        FeatureItem(
                            text = feature.description,
                            iconResId = feature.iconResId
                        )
                    }
                }
            }

            // Trailing space at the end of the scroll content, below the last feature, under the
            // 72dp fade strip.
            Spacer(modifier = Modifier.height(38.dp))
        }
        // Faded strip over the bottom of the scrolling content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(ConnectionUiMapper.localColors.current.bottomFade().brush)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * One feature row with an optional tinted icon followed by markdown text. The leading area is 24dp
 * wide either way, 16dp icon plus 8dp spacer or a single 24dp spacer, so text lines up whether or
 * not a row has an icon.
 */
@Composable
private fun FeatureItem(
    text: MarkdownString,
    @DrawableRes iconResId: Int? = null
) {
    Row {
        // Both null and 0 mean no icon; 0 is never a valid resource id, so passing it to
        // painterResource would fail.
        if (iconResId != null && iconResId != 0) {
            // We have an icon, render it and add spacer
            Image(
                painter = painterResource(iconResId),
                contentDescription = "Checkmark for feature",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(
                    ConnectionUiMapper.localColors.current.checkmark().color
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
        } else {
            // No icon, so just add spacer
            Spacer(modifier = Modifier.width(24.dp))
        }
        // Feature text uses the feature typography token and the palette's featureText color, and
        // it fills the rest of the row after the 24dp leading area.
        MarkdownText(
            text = text,
            style = TypographyBodyTokens.feature(),
            color = ConnectionUiMapper.localColors.current.featureText(),
        )
    }
}
