/*
 * Converts a User into a prompt feed item. The caller supplies the source and like type, and the
 * prompt fields come from the user's first edited prompt response.
 */
package app.mapping

import com.aa.swipe.model.User
import app.feed.item.AttentionKind
import app.feed.item.FeedItem
import app.feed.item.LikeType

fun User.toInteraction(
    source: AttentionKind,
    likeType: LikeType,
): FeedItem {
    // This is null when the user has no prompts or the response list is empty. The prompt text
    // fields then fall back to empty strings, and contextTrackingId stays null.
    val prompt = this.userPrompts?.editUserPromptResponse?.firstOrNull()

    return FeedItem.PromptItem(
        userName = this.name ?: "",
        userId = this.id,
        isPopularUser = this.isPopular,
        source = source,
        messageFromSender = "",
        likeType = likeType,
        trackingId = this.trackingId,
        contextTrackingId = prompt?.contextTrackingId,
        promptBody = prompt?.promptResponse ?: "",
        promptTitle = prompt?.promptTitle ?: "",
    )
}
