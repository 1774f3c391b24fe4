package messages

import android.graphics.drawable.Drawable
import com.aa.swipe.network.domains.interactions.model.ReactionContext

/**
 * One row of the conversation's message list, as ConversationMessageBinding binds it. The values
 * are taken once from a MessageItemViewModel when the row is built (MessageAdapter), in this order.
 */
data class MessageItem(
    val messageText: String,
    /** The date text shown under the message. */
    val secondaryText: String,
    val sentTimeMillis: Long,
    val isOwnMessage: Boolean,
    /** True when the message has text; otherwise the row shows the waved layout. */
    val isNormalMessage: Boolean,
    val isVibe: Boolean,
    val wavedText: String,
    val matchTypeText: String,
    val wavedIconRes: Int,
    val messageBackground: Drawable?,
    val isReadReceiptVisible: Boolean,
    /** The reaction type id; null or 0 means the message carries no reaction. */
    val reactionCount: Int?,
    val reactionContext: ReactionContext?,
    @get:JvmName("hasReaction")
    val hasReaction: Boolean,
    /** Set for a super like, which the reaction item draws selected. */
    val isReactionSelected: Boolean,
)
