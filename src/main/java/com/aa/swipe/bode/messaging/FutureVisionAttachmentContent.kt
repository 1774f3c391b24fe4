/*
 * Shows an attachment as one full-width rounded image whose height follows the image's aspect
 * ratio, using only the payload's mediaUri entry.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableMap

/**
 * Image card with rounded corners that fills the available width; no background fill.
 * Invokes [onTapped] when clicked.
 */
@Composable
fun FutureVisionAttachmentContent(
    payload: ImmutableMap<String, String>,
    onTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A missing key gives an empty model string; the image is still composed, not skipped.
    val mediaUri = payload["mediaUri"] ?: ""
    // Clip is applied before clickable, so the tap ripple keeps the rounded corners.
    AsyncImage(
        model = mediaUri,
        contentDescription = null,
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CARD_CORNER_RADIUS))
                .clickable(onClick = onTapped),
        contentScale = ContentScale.FillWidth,
    )
}

private val CARD_CORNER_RADIUS = 16.dp
