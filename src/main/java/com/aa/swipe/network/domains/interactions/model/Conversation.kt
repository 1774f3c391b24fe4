/*
 * Holds one decoded conversation: the other user's profile details and interaction flags, plus one
 * page of its messages and the paging values that describe that page.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.GenderSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only pageIndex and pageSize lack defaults, so kotlinx decoding fails when either key is absent,
 * while every other missing key becomes null. The messages come from the JSON key "items", and
 * gender is read through GenderSerializer.
 */
@Serializable
data class Conversation(
    val userId: String? = null,
    val age: Int? = null,
    val handle: String? = null,
    @Serializable(with = GenderSerializer::class)
    val gender: Gender? = null,
    val isContactBlocked: Boolean? = null,
    val isProfileHidden: Boolean? = null,
    val canSendMessage: Boolean? = null,
    val isMutual: Boolean? = null,
    val isSoftInteractionsOnly: Boolean? = null,
    val isSuperLikeReceived: Boolean? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoUriType: Int? = null,
    val maxResults: Int? = null,
    val pageIndex: Int,
    val pageSize: Int,
    val pageOffset: Int? = null,
    val totalItems: Int? = null,
    val mutualIntent: Int? = null,
    @SerialName("items")
    val messages: List<Message>? = null,
    val isDramerenModeActive: Boolean? = null,
)
