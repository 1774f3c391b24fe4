/*
 * Shows one item enlarged: a full-width image loaded from a URL, then a padded block with a
 * one-line title and a two-line description in design-token colours. The caller sets the outer and
 * image modifiers, how the image is scaled, and the padding around the text.
 */
package com.aa.swipe.v3.design.components.profile.dordaria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.design.tokens.DesignTokens

/**
 * One currently-into item shown in focus: its image above its title and description.
 * The image takes imageModifier and contentScale; contentPadding pads the text column.
 */
@Composable
fun DordaRiaFocusInModal(
    modifier: Modifier,
    imageModifier: Modifier,
    contentScale: ContentScale,
    contentPadding: PaddingValues,
    imageUrl: String,
    title: String,
    description: String,
) {
    Column(modifier = modifier) {
        // The caller's imageModifier comes first and fillMaxWidth is appended, so the image fills
        // whatever width that modifier leaves it; the title doubles as its content description.
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            modifier = imageModifier.fillMaxWidth(),
            contentScale = contentScale,
        )
        // The padding applies to the text only, so the image still reaches the edges of the outer
        // column.
        Column(modifier = Modifier.padding(contentPadding)) {
            Text(
                text = title,
                color = DesignTokens.Color.OnBackground.secondaryOpaque.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = description,
                color = DesignTokens.Color.OnBackground.primary.color,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
