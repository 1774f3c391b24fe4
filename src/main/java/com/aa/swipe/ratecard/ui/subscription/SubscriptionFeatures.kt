/*
 * Builds an auto-rotating carousel of subscription features. SubscriptionFeatures hands the list
 * to HorizontalPagerWithIndicators, which draws each page with SubscriptionFeaturePagerContent and
 * each dot with SubscriptionFeaturesIndicatorContent. A page stacks an optional circular image and
 * logo, a one-line title, an optional countdown and a two-line subtitle, styled from
 * LocalRateCardResources. A remembered CountdownTimer takes tick and finish callbacks, and its
 * state feeds the countdown text.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import kotlinx.collections.immutable.ImmutableList
import app.offer.FeatureModel
import androidx.compose.ui.graphics.painter.ColorPainter
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.app.swipe.ui.compose.CountDownTimer
import com.aa.swipe.ui.compose.HorizontalPagerWithIndicators
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Lays out one page from a FeatureModel. A blank imageUrl drops the image, and a logo of 0 or less
 * leaves an empty slot at least 60 dp tall. A null timerEndDate drops the countdown line.
 */
@Composable
internal fun SubscriptionFeaturePagerContent(item: FeatureModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val borderColor = LocalRateCardResources.current.borderBrand()
        Row(modifier = Modifier.padding(top = 16.dp)) {
            if (item.imageUrl.isNotBlank()) {
                // The same painter is shown while loading and on error
                val placeholder = remember(borderColor) { ColorPainter(borderColor) }
                // The image is fixed at 60 dp, and the 3 dp circular border comes before the clip
                // in the modifier chain. A 10 dp end padding separates it from the logo.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.imageUrl)
                        .crossfade(300)
                        .build(),
                    contentDescription = "User profile image for rate card.",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .requiredSize(60.dp)
                        .border(3.dp, borderColor, CircleShape)
                        .clip(CircleShape),
                    placeholder = placeholder,
                    error = placeholder,
                    contentScale = ContentScale.Fit,
                )
            }
            // The logo box and the spacer share this modifier, so the row keeps at least 60 dp of
            // height whether or not a logo exists.
            val iconModifier = Modifier.heightIn(min = 60.dp)

            // Only a positive logo value is passed to painterResource; otherwise the spacer holds
            // the slot.
            if (item.logo > 0) {
                Box(
                    modifier = iconModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // FillHeight scales the logo to logoHeight and lets its width follow the
                    // aspect ratio.
                    Image(
                        painter = painterResource(item.logo),
                        contentDescription = "Feature icon.",
                        modifier = Modifier.requiredHeight(item.logoHeight),
                        contentScale = ContentScale.FillHeight,
                    )
                }
            } else {
                Spacer(modifier = iconModifier)
            }
        }

        Text(
            text = item.title,
            modifier = Modifier.padding(top = 10.dp),
            style = LocalRateCardResources.current.featureCarouselTitleTextStyle(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        if (item.timerEndDate != null) {
            // One instance receives both the ticks and the finish event
            val countdownTimer = remember { CountdownTimer() }
            // The same object is passed for onFinish and onTick, and its two invoke overloads are
            // told apart by their number of arguments.
            CountDownTimer(
                endDate = item.timerEndDate,
                onFinish = countdownTimer,
                onTick = countdownTimer,
            )
            // Reading currentTime.value here makes this Text recompose whenever a tick or finish
            // writes a new string.
            Text(
                text = countdownTimer.currentTime.value,
                modifier = Modifier.padding(top = 8.dp),
                style = LocalRateCardResources.current.featureCarouselCountdownTextStyle(),
            )
        }

        // The subtitle is capped at two lines with an ellipsis and uses the theme's large font
        // size as its line height.
        Text(
            text = item.subTitle,
            modifier = Modifier.padding(top = 8.dp),
            style = LocalRateCardResources.current.featureCarouselSubTitleTextStyle(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            lineHeight = SwipeThemeV1Locals.fontSize.large,
            maxLines = 2,
        )
    }
}

/**
 * Page and indicator keys combine each feature's logo with its index, so two features that share a
 * logo still get distinct keys. Every other page stays composed beyond the viewport.
 */
@Composable
internal fun SubscriptionFeatures(
    features: ImmutableList<FeatureModel>
) {
    val numberOfPages = features.size

    // For an empty list, the count of pages kept beyond the viewport is clamped to 0 instead of
    // -1. Pages change every 4000 ms.
    HorizontalPagerWithIndicators(
        size = numberOfPages,
        modifier = Modifier
            .height(dimensionResource(2131166069))
            .fillMaxWidth()
            .animateContentSize(),
        beyondViewportPageCount = (features.size - 1).coerceAtLeast(0),
        verticalAlignment = Alignment.Top,
        indicatorModifier = Modifier
            .padding(bottom = 16.dp)
            .requiredHeight(16.dp),
        pagerKey = { "${features[it].logo}_$it" },
        pagerContent = { page -> SubscriptionFeaturePagerContent(features[page]) },
        pagerRotateTimer = 4000L,
        indicatorKey = { "${features[it].logo}_$it" },
        indicatorContent = { selected -> SubscriptionFeaturesIndicatorContent(selected) },
    )
}

/**
 * Draws one 12 dp dot: filled with the activated color when selected, otherwise a 1 dp outline
 * ring. Both keep 12 dp of end padding so the spacing stays equal.
 */
@Composable
internal fun SubscriptionFeaturesIndicatorContent(selected: Boolean) {
    if (selected) {
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .requiredSize(12.dp)
                .background(LocalRateCardResources.current.featureCarouselIndicatorActivatedColor(), CircleShape)
        )
    } else {
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .requiredSize(12.dp)
                .border(1.dp, LocalRateCardResources.current.featureCarouselIndicatorColor(), CircleShape)
        )
    }
}
