/*
 * Renders an attachment as a tappable card with a cropped square thumbnail on the left and up to
 * two text lines on the right. DordaRiaAttachmentContent reads title, body and mediaUri from a
 * string map and passes them to DordaRiaCard, which does the layout. A title or body that is
 * missing or empty becomes null and its line is left out of the card. A missing mediaUri becomes
 * an empty string, which still goes to the image loader.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.ui.text2.Text
import kotlinx.collections.immutable.ImmutableMap
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

@Composable
fun DordaRiaAttachmentContent(
    payload: ImmutableMap<String, String>,
    onTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty value counts the same as a missing key, so a payload of {"title" to ""} shows no
    // title line.
    val title = payload["title"]?.takeIf { it.isNotEmpty() }
    val body = payload["body"]?.takeIf { it.isNotEmpty() }
    // Unlike title and body, a missing URI becomes empty rather than null, so the thumbnail slot
    // and its container background are still laid out.
    val mediaUri = payload["mediaUri"] ?: ""

    DordaRiaCard(
        title = title,
        body = body,
        mediaUri = mediaUri,
        onTapped = onTapped,
        modifier = modifier,
    )
}

@Composable
fun DordaRiaCard(
    title: String?,
    body: String?,
    mediaUri: String,
    onTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by clip, border and background, so all three follow the same 16 dp
    // corners.
    val shape = RoundedCornerShape(CARD_CORNER_RADIUS)
    // Clip comes before clickable, so the ripple stays inside the rounded corners. Padding comes
    // after clickable, so the 24 dp inset is part of the tap area.
    Row(
        modifier =
            modifier
                .widthIn(min = 0.dp, max = MAX_WIDTH)
                .clip(shape)
                .border(
                    width = BORDER_WIDTH,
                    color = DesignTokens.Color.Surface.border.color,
                    shape = shape,
                ).background(DesignTokens.Color.Surface.bg.color)
                .clickable(onClick = onTapped)
                .padding(CONTENT_PADDING),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is decorative, with no content description. Crop fills the 84 dp square and
        // cuts off any overflow, while the container background shows behind it.
        AsyncImage(
            model = mediaUri,
            contentDescription = null,
            modifier =
                Modifier
                    .size(IMAGE_SIZE)
                    .clip(RoundedCornerShape(IMAGE_CORNER_RADIUS))
                    .background(DesignTokens.Color.container.color),
            contentScale = ContentScale.Crop,
        )
        // spacedBy puts the 4 dp gap only between children, so a card with just one text line gets
        // no extra space.
        Column(
            modifier = Modifier.padding(start = IMAGE_TEXT_GAP),
            verticalArrangement = Arrangement.spacedBy(TITLE_BODY_GAP),
            horizontalAlignment = Alignment.Start,
        ) {
            if (title != null) {
                Text(
                    text = title,
                    color = DesignTokens.Color.OnBackground.secondaryOpaque,
                    style = TypographyBodyTokens.mdBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            if (body != null) {
                Text(
                    text = body,
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * This is only an upper bound; the min of 0 lets the card shrink to fit short content.
 */
private val MAX_WIDTH = 264.dp

private val CONTENT_PADDING = 24.dp

private val IMAGE_SIZE = 84.dp

private val BORDER_WIDTH = 1.dp

private val CARD_CORNER_RADIUS = 16.dp

private val IMAGE_CORNER_RADIUS = 8.dp

// Gap between the media thumbnail and the text column.
private val IMAGE_TEXT_GAP = 12.dp

private val TITLE_BODY_GAP = 4.dp
