package com.aa.swipe.conversation.view.reactionitem.compose

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Composable for photo reaction item displayed in a card.
 * 
 * @param url The URL of the photo to display
 */
@Composable
fun PhotoReactionItem(url: String) {
    // The card clips the image to 16dp rounded corners.
    Card(shape = RoundedCornerShape(16.dp)) {
        // Every photo fills a fixed 280dp square. Crop scales the image to cover the square and
        // trims the overflow, so all photos take the same space whatever their aspect ratio.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .build(),
            contentDescription = "",
            modifier = Modifier.size(280.dp),
            contentScale = ContentScale.Crop
        )
    }
}
