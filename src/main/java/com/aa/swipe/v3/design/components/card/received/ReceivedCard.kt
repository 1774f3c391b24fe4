/*
 * Renders a received card in one of four layouts, chosen by the content's media type: a square
 * photo, a one-line text card, a wide banner image, or a DordaRiaPagerItem, each with a ChatBubble
 * pulled up to overlap its bottom edge. drawReceivedCard is the entry point. It builds one
 * clickable modifier and passes it to every layout except the DordaRia one, which receives onClick
 * directly. Each layout is a Column with a custom layout step that measures the column as usual,
 * reports a height reduced by the bubble's upward offset, and places the content at the origin.
 * Null text or URIs reach the layouts as empty strings.
 */
package com.aa.swipe.v3.design.components.card.received

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import chat.message.Action
import bubble.CoreValue
import chat.message.LikeAction
import chat.message.LikeLongMessage
import chat.message.LongMessage
import com.aa.swipe.network.domains.interactions.model.MediaType
import com.aa.swipe.v3.design.components.chatbubble.ChatBubble
import com.aa.swipe.v3.design.components.profile.dordaria.DordaRiaPagerItem
import tracking.PhotoType
import tracking.TrackedAsyncImage
import app.discovery.sections.InterestData
import app.chat.received.ReceivedCardData
import scope.ActionDispatcher
import text.DesignText
import app.design.tokens.DesignTokens
import app.design.tokens.ThemeColors

@Composable
private fun drawPhoto(scope: ActionDispatcher.Direct, imageUrl: String, action: CoreValue, modifier: Modifier = Modifier) {
    // measurePhoto subtracts 30dp, the same amount the bubble below is shifted up; changing one
    // without the other leaves a gap or lets the next item overlap the bubble.
    Column(modifier = modifier.layout(::measurePhoto)) {
        Box(
            modifier = Modifier.size(100.dp).clip(RoundedCornerShape(12.dp)).background(Color.LightGray),
            contentAlignment = Alignment.Center,
        ) {
            // The image is clipped to the same 12dp rounded square as the light-gray box behind
            // it, and ContentScale.Crop fills the whole 100dp square.
            TrackedAsyncImage(
                imageUrl,
                "Card Received Profile Photo",
                Modifier.fillMaxWidth().size(100.dp).clip(RoundedCornerShape(12.dp)),
                PhotoType.FACE_PHOTO,
                contentScale = ContentScale.Crop,
            )
        }
        // An offset moves the bubble only when drawn, not when measured. With a bubble of height
        // h, the column measures 100 + h dp, and measurePhoto reports 70 + h dp.
        ChatBubble(action, Modifier.offset(y = (-30).dp), true)
    }
}

// Reports a height shortened by the bubble overlap so the next item moves up under it.
private fun measurePhoto(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    // The incoming constraints are passed through unchanged, so width follows the parent.
    val placeable = measurable.measure(constraints)
    val offset = scope.roundToPx(30.dp)
    // The content is still drawn at full height, so its last 30dp extend below the reported
    // bounds.
    return scope.layout(placeable.width, placeable.height - offset) {
        placePhoto(this, placeable)
    }
}

/**
 * Placing at (0, 0) keeps the top edge fixed, so only the space below shrinks.
 */
private fun placePhoto(scope: Placeable.PlacementScope, placeable: Placeable) {
    with(scope) { placeable.place(0, 0) }
}

@Composable
fun ActionDispatcher.drawReceivedCard(receivedCardData: ReceivedCardData, onClick: () -> Unit) {
    // indication = null on the clickable below means taps show no ripple or press effect.
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered with onClick as the key, so the modifier is rebuilt when the handler changes and
    // reused on recomposition otherwise.
    val clickModifier = remember(onClick) {
        Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    }
    // Prompt and Bio share the text layout, while DordaRia also reads titleText.
    when (receivedCardData.content.mediaType) {
        MediaType.Photo -> drawPhoto(ActionDispatcher.Direct, receivedCardData.content.mediaUri ?: "", receivedCardData.action, clickModifier)
        MediaType.Prompt -> drawText(ActionDispatcher.Direct, receivedCardData.content.contentText ?: "", receivedCardData.action, clickModifier)
        MediaType.Bio -> drawText(ActionDispatcher.Direct, receivedCardData.content.contentText ?: "", receivedCardData.action, clickModifier)
        MediaType.FutureVision -> drawFutureVision(ActionDispatcher.Direct, receivedCardData.content.mediaUri ?: "", receivedCardData.action, clickModifier)
        // No modifier is passed here, so this column itself is not clickable. Taps reach onClick
        // only through the pager item's own click handler.
        MediaType.DordaRia -> drawDordaRia(ActionDispatcher.Direct, receivedCardData.content.mediaUri ?: "", receivedCardData.content.titleText ?: "", receivedCardData.content.contentText ?: "", receivedCardData.action, onClick)
        else -> {
            // The fallback has four cases. With isLikePlusReceived it uses LikeLongMessage when
            // there is bubble text and LikeAction with a string resource when there is none.
            // Otherwise it uses LongMessage or Action in the same way.
            val hasText = receivedCardData.chatBubbleText.length > 0
            val item = if (receivedCardData.isLikePlusReceived) {
                if (hasText) LikeLongMessage(receivedCardData.chatBubbleText)
                else LikeAction(stringResource(2131951887))
            } else {
                if (hasText) LongMessage(receivedCardData.chatBubbleText)
                else Action(stringResource(2131951886))
            }
            // This case shows primaryPhotoUrl rather than content.mediaUri.
            drawPhoto(ActionDispatcher.Direct, receivedCardData.primaryPhotoUrl, item, clickModifier)
        }
    }
}

@Composable
private fun drawText(scope: ActionDispatcher.Direct, title: String, action: CoreValue, modifier: Modifier = Modifier) {
    // measureText subtracts 30dp to match the bubble offset at the end of this column.
    Column(modifier = modifier.layout(::measureText)) {
        drawContainer(ActionDispatcher.Direct) {
            val color = ThemeColors.text
            val style = DesignTokens.Default.Fonts.body
            // The text is limited to one line. Its 36dp bottom padding is larger than the 30dp the
            // bubble is pulled up, so the bubble overlaps padding rather than text.
            DesignText(
                title,
                Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 36.dp),
                style,
                color,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
        ChatBubble(action, Modifier.offset(y = (-30).dp), true)
    }
}

/**
 * This works like measurePhoto. For a card of height c and a bubble of height h, it reports c + h
 * − 30dp.
 */
private fun measureText(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    val placeable = measurable.measure(constraints)
    val offset = scope.roundToPx(30.dp)
    return scope.layout(placeable.width, placeable.height - offset) {
        placeText(this, placeable)
    }
}

private fun placeText(scope: Placeable.PlacementScope, placeable: Placeable) {
    with(scope) { placeable.place(0, 0) }
}

@Composable
private fun drawContainer(scope: ActionDispatcher.Direct, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The card always fills the available width, whatever modifier the caller passes, and uses the
    // theme surface color with 2dp elevation.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = DesignTokens.Default.palette.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) { content() }
}

@Composable
private fun drawDordaRia(scope: ActionDispatcher.Direct, mediaUri: String, titleText: String, contentText: String, action: CoreValue, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.layout(::measureDordaRia)) {
        // The fixed id string is passed as InterestData's first argument, and the card's text and
        // image fill the named fields.
        val data = InterestData("currently-into-card", titleText, imageUrl = mediaUri, description = contentText)
        DordaRiaPagerItem(data, onClick = { invokeCardClick(onClick) })
        // Smaller overlap than the other cards. measureDordaRia subtracts the matching 8dp.
        ChatBubble(action, Modifier.offset(y = (-8).dp), true)
    }
}

/**
 * The 8dp here must stay equal to the bubble offset in drawDordaRia.
 */
private fun measureDordaRia(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    val placeable = measurable.measure(constraints)
    val offset = scope.roundToPx(8.dp)
    return scope.layout(placeable.width, placeable.height - offset) {
        placeDordaRia(this, placeable)
    }
}

private fun placeDordaRia(scope: Placeable.PlacementScope, placeable: Placeable) {
    with(scope) { placeable.place(0, 0) }
}

/**
 * This only forwards to onClick, adding no behavior of its own.
 */
private fun invokeCardClick(onClick: () -> Unit) {
    onClick()
}

@Composable
private fun drawFutureVision(scope: ActionDispatcher.Direct, mediaUri: String, action: CoreValue, modifier: Modifier = Modifier) {
    Column(modifier = modifier.layout(::measureFutureVision)) {
        // The banner is full width and 100dp high, cropped into 12dp rounded corners. Unlike
        // drawPhoto, no PhotoType is passed.
        TrackedAsyncImage(
            mediaUri,
            "Card Received Future Vision Banner",
            Modifier.fillMaxWidth().height(100.dp).clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
        // Same 30dp overlap as drawPhoto, matched in measureFutureVision.
        ChatBubble(action, Modifier.offset(y = (-30).dp), true)
    }
}

/**
 * For a banner of 100dp and a bubble of height h, this reports 70 + h dp.
 */
private fun measureFutureVision(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    val placeable = measurable.measure(constraints)
    val offset = scope.roundToPx(30.dp)
    return scope.layout(placeable.width, placeable.height - offset) {
        placeFutureVision(this, placeable)
    }
}

/**
 * The content is placed at the origin, so the bubble's overlap reduces only the space below the
 * card.
 */
private fun placeFutureVision(scope: Placeable.PlacementScope, placeable: Placeable) {
    with(scope) { placeable.place(0, 0) }
}
