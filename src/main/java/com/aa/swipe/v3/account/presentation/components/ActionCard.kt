/*
 * Builds a tappable card row in Compose, plus the leading icons meant to sit in it. ActionCard
 * lays out caller-supplied leading content, a weighted title and subtitle column and a trailing
 * chevron inside a rounded, bordered surface whose fill depends on the style. ActionCardIcon has
 * two overloads: one draws a drawable resource, optionally on a colored circle, through
 * ActionCardGlyph; the other loads a remote image with Coil. The icon composables are independent
 * of the card and reach it only when a caller passes one as leadingContent.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import components.AppText
import theme.AppTheme
import theme.AppTypography
import app.designtokens2.ColorToken

private val CARD_SHAPE = RoundedCornerShape(16.dp)

private val CARD_BORDER_WIDTH = 1.dp

private val CARD_HORIZONTAL_PADDING = 16.dp

private val CARD_VERTICAL_PADDING = 20.dp

private val CARD_CONTENT_GAP = 16.dp

private val TEXT_GAP = 4.dp

/**
 * A backed glyph is centered in this tile, so the 24dp glyph leaves an 8dp margin on each side of
 * the 40dp circle.
 */
private val LEADING_ICON_SIZE = 40.dp

private val CHEVRON_SIZE = 24.dp

private val GLYPH_SIZE = 24.dp

/**
 * Bordered card with optional leading content, a title, an optional subtitle and a trailing chevron.
 */
@Composable
fun ActionCard(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    style: ActionCardStyle = ActionCardStyle.Default,
    onClick: (() -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
) {
    // Only the Filled style paints a fill. Every other style is transparent and relies on the
    // border alone to outline the card.
    val isFilled = style == ActionCardStyle.Filled

    val background =
        if (isFilled) {
            AppTheme.Colors.Card.fill.color
        } else {
            Color.Transparent
        }

    val borderColor = AppTheme.Colors.Card.border.color

    // Clip comes before the clickable modifier in the chain, so the press indication is confined
    // to the rounded shape.
    val cardModifier =
        modifier
            .fillMaxWidth()
            .clip(CARD_SHAPE)
            .background(background, CARD_SHAPE)

    // With no onClick, the empty Modifier leaves the card non-interactive, but the chevron is
    // still drawn.
    val clickableModifier =
        onClick?.let {
            Modifier.clickable(onClick = it)
        } ?: Modifier

    // Padding is applied after clickable, so the padded area counts as part of the touch target.
    Row(
        modifier =
            cardModifier
                .border(CARD_BORDER_WIDTH, borderColor, CARD_SHAPE)
                .then(clickableModifier)
                .padding(
                    horizontal = CARD_HORIZONTAL_PADDING,
                    vertical = CARD_VERTICAL_PADDING,
                ),
        horizontalArrangement = Arrangement.spacedBy(CARD_CONTENT_GAP),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // spacedBy puts its 16dp gap only between children that are emitted, so absent leading
        // content leaves no leading gap.
        leadingContent?.invoke()
        // The weight takes all width the leading content and chevron leave, which pushes the
        // chevron to the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(TEXT_GAP),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = title,
                color = AppTheme.Colors.Card.title,
                style = AppTypography.title,
            )
            // A null subtitle emits nothing and adds no 4dp gap. An empty string is still rendered
            // as a line.
            subtitle?.let {
                AppText(
                    text = it,
                    color = AppTheme.Colors.Card.subtitle,
                    style = AppTypography.subtitle,
                )
            }
        }
        // Trailing chevron
        Icon(
            painter = painterResource(2131231359),
            contentDescription = null,
            modifier = Modifier.size(CHEVRON_SIZE),
            tint = AppTheme.Colors.Card.subtitle.color,
        )
    }
}

/**
 * Draws the glyph tinted when a tint is given, otherwise in its own colors.
 */
@Composable
fun ActionCardGlyph(
    glyphRes: Int,
    tint: ColorToken? = null,
    modifier: Modifier = Modifier,
) {
    // Icon recolors the whole drawable with the tint, while Image keeps the drawable's own colors.
    if (tint != null) {
        Icon(
            painter = painterResource(glyphRes),
            contentDescription = null,
            modifier = modifier,
            tint = tint.color,
        )
    } else {
        Image(
            painter = painterResource(glyphRes),
            contentDescription = null,
            modifier = modifier,
        )
    }
}

/**
 * Icon tile shown at the leading edge of an action card.
 */
@Composable
fun ActionCardIcon(
    glyphRes: Int,
    modifier: Modifier = Modifier,
    background: ColorToken? = null,
    tint: ColorToken? = null,
) {
    // With a background, the caller's modifier sizes the 40dp circle and the glyph is fixed at
    // 24dp inside it. Without one, the glyph itself is stretched to 40dp.
    if (background != null) {
        Box(
            modifier =
                modifier
                    .size(LEADING_ICON_SIZE)
                    .background(background.color, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            ActionCardGlyph(
                glyphRes = glyphRes,
                tint = tint,
                modifier = Modifier.size(GLYPH_SIZE),
            )
        }
    } else {
        ActionCardGlyph(
            glyphRes = glyphRes,
            tint = tint,
            modifier = modifier.size(LEADING_ICON_SIZE),
        )
    }
}

/**
 * Remote-image icon tile shown at the leading edge of an action card.
 */
@Composable
fun ActionCardIcon(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    // Crop fills the 40dp square and cuts off any overflow. No shape is applied here, so the image
    // stays square unless the caller's modifier clips it.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.size(LEADING_ICON_SIZE),
        contentScale = ContentScale.Crop,
    )
}
