/*
 * Shows a heading above a horizontally scrolling row of tip cards, and draws nothing at all when
 * there are no tips. The carousel owns the list layout and item keys, while each card is stateless
 * and receives its model plus a no-argument click callback. The carousel binds that callback to
 * the tip's id, so the caller learns which tip's call-to-action was pressed. Each card stacks an
 * illustration, a title, a description and an optional button.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.PrimaryOnBrand
import com.aa.swipe.v3.ext.dropShadow
import kotlinx.collections.immutable.ImmutableList
import app.events2.EventTipModel
import app.ui.text2.Text
import theme.AppTypography
import app.design.tokens.DesignTokens
import app.designtokens2.tokenBackground
import com.aa.swipe.v3.design.components.button.ButtonStyles

@Composable
private fun EventTipCard(
    tip: EventTipModel,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape instance is shared by the shadow, clip and border so that all three use the same
    // 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters here: the shadow comes before the clip so it can draw outside the
    // card, the clip comes before the border and background so they stay inside the rounded
    // corners, and padding comes last so only the content is inset.
    Column(
        modifier =
            modifier
                .width(213.dp)
                .dropShadow(8.dp, shape, spotColor = DesignTokens.DropShadow.blockProfile.color.color)
                .clip(shape)
                .border(1.dp, DesignTokens.Color.Surface.border.color, shape)
                .tokenBackground(DesignTokens.Color.Surface.bg)
                .padding(DesignTokens.Spacing.CardMain.contentInnerMargin.paddingValues),
        verticalArrangement = Arrangement.spacedBy(DesignTokens.Spacing.CardMain.contentInnerMargin.size),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The illustration size comes from the model, and Crop fills that exact box by cutting
            // off overflow instead of leaving empty bands; the null description marks the image as
            // decorative.
            Image(
                painter = painterResource(id = tip.illustrationResId),
                contentDescription = null,
                modifier =
                    Modifier.size(
                        width = tip.illustrationWidth,
                        height = tip.illustrationHeight,
                    ),
                contentScale = ContentScale.Crop,
            )

            Text(
                text = stringResource(tip.titleRes),
                style = AppTypography.title,
                color = DesignTokens.Color.OnBackground.primary,
            )
            Text(
                text = stringResource(tip.descriptionRes),
                style = AppTypography.body,
                color = DesignTokens.Color.OnBackground.primary,
            )
        }
        // The button exists only when a CTA text resource is set; with a null resource the card
        // has no button, whatever isCtaEnabled holds.
        tip.ctaTextRes?.let {
            ButtonStyles.Base.PrimaryOnBrand(
                Modifier.height(52.dp),
                stringResource(it),
                tip.isCtaEnabled,
                onCtaClick,
            )
        }
    }
}

@Composable
fun EventTipsCarousel(
    tips: ImmutableList<EventTipModel>,
    onCtaClick: (tipId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early also drops the heading, so an empty list leaves no trace in the layout.
    if (tips.isEmpty()) return

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier,
    ) {
        Text(
            text = stringResource(id = R.string.events_tab_tips),
            modifier = Modifier.padding(horizontal = 12.dp),
            style = AppTypography.heading,
            color = DesignTokens.Color.OnBackground.primary,
        )
        // Using contentPadding rather than a padding modifier lets cards scroll through the 12dp
        // edge gap while the first and last cards still rest 12dp from the edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keying by tip id keeps each card's identity stable when the list changes, so ids
            // must be unique, because a lazy list rejects duplicate keys. Each card's lambda
            // captures its own tip id.
            itemsIndexed(
                items = tips,
                key = { _, tip -> tip.id },
            ) { _, tip ->
                EventTipCard(tip, { onCtaClick(tip.id) })
            }
        }
    }
}
