package com.aa.swipe.v3.design.components.chatbubble

import android.content.Context
import chat.message.Action
import chat.message.BubbleOrigin
import chat.message.LikeAction
import chat.message.LikeLongMessage
import chat.message.LikeMessage
import chat.message.LongMessage
import chat.message.Message
import chat.message.MessageItem
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.InteractionContext
import com.aa.swipe.network.domains.interactions.model.MediaType
import app.profile.model2.ProfileDetailsDomainModel

/**
 * Builds a [MessageItem] based on message content, LikePlus state, and origin.
 *
 * @param origin The bubble's origin context (Received Card vs SWLY Grid)
 */
internal fun buildBubble(
    context: Context,
    message: String?,
    isLikePlusReceived: Boolean,
    interactionContext: InteractionContext?,
    origin: BubbleOrigin,
): MessageItem {
    // 1. Text Message (highest priority)
    if (!message.isNullOrBlank()) {
        // The origin picks the long variant for received cards and the short variant elsewhere.
        val isReceived = origin == BubbleOrigin.RECEIVED_CARD
        
        // The LikePlus flag picks the bubble family first; the origin only picks the size within
        // it.
        return if (isLikePlusReceived) {
            // LikePlus Variant
            if (isReceived) LikeLongMessage(message = message) 
            else LikeMessage(message = message)
        } else {
            // Standard Variant
            if (isReceived) LongMessage(message = message) 
            else Message(message = message)
        }
    }

    // 2. Action Fallback (no text message): string resource per media type
    val resId = when (interactionContext?.mediaType) {
        // A null interactionContext or mediaType falls to the else branch, as does any unlisted
        // type. Each branch picks a LikePlus string or a standard string.
        MediaType.Photo -> if (isLikePlusReceived) 2131951880 else 2131951875
        MediaType.Bio -> if (isLikePlusReceived) 2131951877 else 2131951872
        MediaType.Prompt -> if (isLikePlusReceived) 2131951881 else 2131951876
        MediaType.DordaRia -> if (isLikePlusReceived) 2131951878 else 2131951873
        MediaType.FutureVision -> if (isLikePlusReceived) 2131951879 else 2131951874
        else -> if (isLikePlusReceived) 2131951887 else 2131951886
    }

    // getString throws Resources.NotFoundException if resId is not in the app's resources.
    val actionText = context.getString(resId)

    // Action bubbles have no long or short form, so origin is ignored here.
    return if (isLikePlusReceived) {
        LikeAction(message = actionText)
    } else {
        Action(message = actionText)
    }
}

/**
 * Extension function that maps a [Connection] model to a [MessageItem].
 *
 * Handles null connections by returning a fallback action bubble.
 *
 * Uses [BubbleOrigin.SWLY_GRID] as origin.
 *
 * ## Mapping Logic:
 * - **Connection is null** → [Action] ("Liked you")
 * - **Has message text** → Returns a message variant
 * - **No message text** → Returns Action or LikeAction variant
 *
 * @param context The context to resolve string resources
 */
internal fun Connection?.connectionBubble(context: Context): MessageItem {
    // This text is a literal, not a string resource, so context is unused on this path.
    if (this == null) {
        return Action(message = "Liked you")
    }

    // A null isLikePlusReceived counts as false. A blank or whitespace-only messageText takes the
    // action fallback.
    return buildBubble(
        context = context,
        message = messageText,
        isLikePlusReceived = isLikePlusReceived == true,
        interactionContext = interactionContext,
        origin = BubbleOrigin.SWLY_GRID
    )
}

/**
 * Extension function that maps a [ProfileDetailsDomainModel] to a [MessageItem].
 *
 * Serves the same purpose as [connectionBubble] but handles the [ProfileDetailsDomainModel] model.
 *
 * Uses [BubbleOrigin.RECEIVED_CARD] as origin.
 *
 * @param context The context to resolve string resources
 */
internal fun ProfileDetailsDomainModel.profileBubble(context: Context): MessageItem {
    return buildBubble(
        context = context,
        message = message,
        isLikePlusReceived = isLikePlusReceived,
        interactionContext = interactionContext,
        origin = BubbleOrigin.RECEIVED_CARD
    )
}
