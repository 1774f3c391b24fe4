/*
 * Serializable route that requires a conversation id and current user id; both users' avatar and
 * handle fields are optional.
 */
package com.e2p.feature.messaging.presentation.messages

import kotlinx.serialization.Serializable

/**
 * Every field except the two ids has a default, so callers and encoded forms can omit them.
 */
@Serializable
data class MessagesRoute(
    val conversationId: String,
    val currentUserId: String,
    val currentUserAvatarUrl: String? = null,
    val currentUserHandle: String? = null,
    val recipientProfileImage: String? = null,
    val recipientHandle: String? = null,
    val suppressEmptyState: Boolean = false
)
