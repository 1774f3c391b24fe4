/*
 * Immutable value holding one user's id, photo URL, first name, age as text, four status flags, a
 * chat bubble message, and two optional fields that default to null.
 */
package app.renmevio

import chat.message.MessageItem
import com.aa.swipe.network.domains.interactions.model.GreenFlag

data class SwlyUser(
    val userId: String,
    val photoUrl: String,
    val firstName: String,
    val isBlurred: Boolean,
    val isBoosted: Boolean,
    val isSuperLike: Boolean,
    val age: String,
    val isSelfieVerified: Boolean,
    val chatBubbleItem: MessageItem,
    val trackingId: String? = null,
    val greenFlag: GreenFlag? = null,
)
