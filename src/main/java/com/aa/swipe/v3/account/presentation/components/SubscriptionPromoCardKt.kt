/*
 * Draws a full-width rounded promotional card with a centered title, subtitle and call-to-action
 * button. SubscriptionPromoCard passes its background, modifier and click handler to
 * PromoCardSurface, which lays the content out in a centered column. It then adds the two texts
 * and wraps PromoCardCta in a Box that puts a gap above the button. PromoCardCta picks the
 * design-system button that matches the requested PromoCtaStyle. The one onClick goes to both the
 * surface and the button, so a tap on either fires the same callback.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.button.PrimaryOnBrand
import com.aa.swipe.v3.design.components.button.Subs1
import com.aa.swipe.v3.design.components.button.Subs2Scope
import app.design.tokens.DesignTokens
import theme.AppTypography
import app.ui.text2.Text
import com.aa.swipe.v3.design.components.button.ButtonStyles

/**
 * The same shape is used for clip, background and border, so the fill, the outline and the ripple
 * bounds line up.
 */
private val CARD_SHAPE = RoundedCornerShape(16.dp)

private val CARD_BORDER_WIDTH = 1.dp

private val CARD_HORIZONTAL_PADDING = 16.dp

private val CARD_VERTICAL_PADDING = 16.dp

/**
 * Internal rather than private, so other files in the module can use it.
 */
internal val PROMO_CARD_CONTENT_GAP = 16.dp

private val TEXT_GAP = 4.dp

/**
 * Shared clickable card surface for promotional cards.
 * Renders a full-width [Column] with a brush background, a 1dp border and centered content.
 */
@Composable
fun PromoCardSurface(
    background: Brush,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clickable comes after clip, so the ripple stays inside the rounded corners; padding comes
    // after clickable, so taps on the padded edge still count.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(CARD_SHAPE)
                .background(background, CARD_SHAPE)
                .border(CARD_BORDER_WIDTH, DesignTokens.Color.Neutral.outline.color, CARD_SHAPE)
                .clickable(onClick = onClick)
                .padding(horizontal = CARD_HORIZONTAL_PADDING, vertical = CARD_VERTICAL_PADDING),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/**
 * Maps a [PromoCtaStyle] to the matching button from the design system.
 */
@Composable
fun PromoCardCta(
    ctaText: String,
    ctaStyle: PromoCtaStyle,
    onClick: () -> Unit,
) {
    // Each style goes to its own button; ctaText and onClick pass through unchanged.
    when (ctaStyle) {
        PromoCtaStyle.Primary ->
            ButtonStyles.Base.PrimaryOnBrand(
                text = ctaText,
                onClick = onClick,
            )
        PromoCtaStyle.Subs1 -> {
            ButtonStyles.Base.Subs1(
                text = ctaText,
                onClick = onClick,
            )
        }
        PromoCtaStyle.Subs2 ->
            ButtonStyles.Base.Subs2Scope(
                text = ctaText,
                onClick = onClick,
            )
    }
}

@Composable
fun SubscriptionPromoCard(
    title: String,
    subtitle: String,
    ctaText: String,
    background: Brush,
    modifier: Modifier = Modifier,
    ctaStyle: PromoCtaStyle = PromoCtaStyle.Primary,
    onClick: () -> Unit = {},
) {
    // With the default no-op onClick, the card is still clickable and shows a ripple, but a tap
    // does nothing.
    PromoCardSurface(
        background = background,
        modifier = modifier,
        onClick = onClick,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = DesignTokens.Color.OnBackground.primary,
            style = AppTypography.title,
            textAlign = TextAlign.Center,
        )
        // The small top gap keeps the subtitle close to the title, while the larger gap separates
        // the button.
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth().padding(top = TEXT_GAP),
            color = DesignTokens.Color.OnBackground.secondary,
            style = AppTypography.body,
            textAlign = TextAlign.Center,
        )
        // The Box only carries the top padding, so the button keeps its own width and is centered
        // by the column.
        Box(modifier = Modifier.padding(top = PROMO_CARD_CONTENT_GAP)) {
            PromoCardCta(
                ctaText = ctaText,
                ctaStyle = ctaStyle,
                onClick = onClick,
            )
        }
    }
}
