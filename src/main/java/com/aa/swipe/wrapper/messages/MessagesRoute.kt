/*
 * Serializable navigation destination for a conversation, carrying both participants' display
 * details, plus intent and match stored as plain Int values, with a shared result key string.
 */
package com.aa.swipe.wrapper.messages

import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates the serializer; properties with defaults may be
 * absent when decoding.
 */
@Serializable
data class MessagesRoute(
    val conversationId: String,
    val currentUserId: String,
    val currentUserAvatarUrl: String? = null,
    val currentUserHandle: String? = null,
    val recipientProfileImage: String? = null,
    val recipientHandle: String? = null,
    val suppressEmptyState: Boolean = false,
    val isDramerenModeActive: Boolean = false,
    val mutualIntent: Int = InteractionIntent.Dating.value,
    val matchValue: Int = Match.DEFAULT.value,
) : NavigationTag {
    companion object {
        const val NAV_ARG_RESULT = "MessagesResult"
    }
}
