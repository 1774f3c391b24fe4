/*
 * Shows subscription features as a horizontal pager, with one title-and-subtitle page per feature
 * and a row of dots below it, by configuring HorizontalPagerWithIndicators. The pager renders each
 * page with ModernizedSubscriptionFeaturePagerContent and each dot with
 * ModernizedSubscriptionFeaturesIndicatorContent. The same isDarkBackground flag is passed to
 * both, so page text and dots switch together between dark-background and light-background color
 * tokens. Page changes go straight back to the caller through onPageChanged, and the pager gets a
 * rotate timer of 4000 ms.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.HorizontalPagerWithIndicators
import kotlinx.collections.immutable.ImmutableList
import app.designtokens2.BorderStyle
import app.designtokens2.BorderToken
import app.designtokens2.BorderWidthToken
import app.designtokens2.drawBorder
import app.offer.FeatureModel
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Milliseconds, handed to the pager unchanged as pagerRotateTimer.
 */
private const val PAGER_ROTATE_TIMER_MS = 4000L

/**
 * Every dot, filled or outlined, is drawn at this size inside a larger box.
 */
private val INDICATOR_DOT_VISIBLE_SIZE = 12.dp

/**
 * The box is 24 dp wide and 12 dp tall, with the 12 dp dot centered in it. That leaves (24 − 12) /
 * 2 = 6 dp on each side, so neighbouring dots sit 12 dp apart.
 */
private val INDICATOR_DOT_TOUCH_WIDTH = 24.dp

/**
 * Indicator dot: filled circle when selected, outlined circle otherwise.
 */
@Composable
internal fun ModernizedSubscriptionFeaturesIndicatorContent(
    selected: Boolean,
    isDarkBackground: Boolean = false,
) {
    Box(
        modifier = Modifier.size(INDICATOR_DOT_TOUCH_WIDTH, INDICATOR_DOT_VISIBLE_SIZE),
        contentAlignment = Alignment.Center,
    ) {
        // One shared size, so the selected and unselected shapes match exactly and the row does
        // not shift when the selection moves.
        val dotModifier = Modifier.size(INDICATOR_DOT_VISIBLE_SIZE)
        if (selected) {
            val selectedDotColor = if (isDarkBackground) {
                DesignTokens.Color.OnDarkBackground.primary.color
            } else {
                // On a light background the selected color comes from the rate card resources in
                // the composition, not from a fixed token, so an ancestor must provide
                // LocalRateCardResources.
                LocalRateCardResources.current.featureCarouselIndicatorActivatedColor()
            }
            Box(
                modifier = dotModifier.background(
                    color = selectedDotColor,
                    shape = CircleShape,
                ),
            )
        } else {
            // Unselected dots use the quaternary tier of the matching palette, which sets them
            // apart from the primary-colored selected dot.
            val unselectedDotColor = if (isDarkBackground) {
                DesignTokens.Color.OnDarkBackground.quaternary
            } else {
                DesignTokens.Color.OnBackground.quaternary
            }
            // The unselected dot has no fill: it is only a 1-wide solid circular outline.
            Box(
                modifier = dotModifier.drawBorder(
                    border = BorderToken(
                        color = unselectedDotColor,
                        width = BorderWidthToken(1f),
                        style = BorderStyle.SOLID,
                    ),
                    shape = CircleShape,
                ),
            )
        }
    }
}

@Composable
fun ModernizedSubscriptionFeaturePagerContent(item: FeatureModel, isDarkBackground: Boolean = false) {
    // The title uses the primary tier and the subtitle the secondary tier of the same palette, so
    // the two keep their contrast on either background.
    val titleColor = if (isDarkBackground) {
        DesignTokens.Color.OnDarkBackground.primary
    } else {
        DesignTokens.Color.OnBackground.primary
    }
    // The top padding of 44 dp is larger than the 24 dp at the bottom, which pushes the text down
    // from the top of the fixed-height pager page.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                end = 24.dp,
                top = 44.dp,
                bottom = 24.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is limited to one line and cut off with an ellipsis, so a long feature name
        // cannot change the page layout.
        Text(
            text = item.title,
            color = titleColor,
            style = TypographyHeadingTokens.md,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        val descColor = if (isDarkBackground) {
            DesignTokens.Color.OnDarkBackground.secondary
        } else {
            DesignTokens.Color.OnBackground.secondary
        }
        // The subtitle may take up to two lines before it is cut off, and the 8 dp top padding
        // separates it from the title.
        Text(
            text = item.subTitle,
            modifier = Modifier.padding(top = 8.dp),
            color = descColor,
            style = TypographyBodyTokens.md,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * onPageChanged defaults to a no-op, and whatever the pager reports is passed on unchanged. The
 * pager height comes from the feature_pager_height dimension resource rather than from the
 * content, while animateContentSize animates any change in size.
 */
@Composable
fun ModernizedSubscriptionFeatures(features: ImmutableList<FeatureModel>, onPageChanged: (Int) -> Unit = {}, isDarkBackground: Boolean = false) {
    // Keys combine logo and position, so two features with the same logo still get distinct keys
    // ("x_1" and "x_3"). The same key string is used for pages and indicators, so each dot lines
    // up with its page. beyondViewportPageCount is the feature count minus one (5 features give 4), clamped
    // so an empty list gives 0 instead of -1.
    HorizontalPagerWithIndicators(
        size = features.size,
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.feature_pager_height))
            .fillMaxWidth()
            .animateContentSize(),
        // Pages are keyed by the feature's logo and position, not by the item instance.
        pagerKey = { "${features[it].logo}_$it" },
        pagerContent = { page ->
            ModernizedSubscriptionFeaturePagerContent(features[page], isDarkBackground)
        },
        verticalAlignment = Alignment.Top,
        beyondViewportPageCount = (features.size - 1).coerceAtLeast(0),
        pagerRotateTimer = PAGER_ROTATE_TIMER_MS,
        indicatorModifier = Modifier
            .padding(bottom = 16.dp)
            .requiredHeight(16.dp),
        indicatorKey = { "${features[it].logo}_$it" },
        indicatorContent = { selectedIndex ->
            ModernizedSubscriptionFeaturesIndicatorContent(selectedIndex, isDarkBackground)
        },
        onPageChanged = onPageChanged,
    )
}
