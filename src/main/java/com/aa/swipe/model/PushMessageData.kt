package com.aa.swipe.model

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates a serializer for this class. Every property is
 * nullable and defaults to null, so input that leaves out any key still decodes, and each missing
 * key reads as null. Callers must therefore null-check every field. A present key must match the
 * declared type: Int, Long, Boolean or String.
 */
@Serializable
data class PushMessageData(
    val payload: String? = null,
    val message: String? = null,
    val senderUserId: String? = null,
    val recipientUserId: String? = null,
    val groupKey: String? = null,
    val contentTitle: String? = null,
    val matchOverride: Boolean? = null,
    val crmId: String? = null,
    val notificationTypeId: String? = null,
    val notificationType: Int? = null,
    val deepLinkAction: String? = null,
    val rateCardType: String? = null,
    val senderHandle: String? = null,
    val correlationId: String? = null,
    val isRffSender: Boolean? = null,
    val isMutual: Boolean? = null,
    val isDateMutual: Boolean? = null,
    val externalUrl: String? = null,
    val trackingId: String? = null,
    val imageUrl: String? = null,
    val communitiesActivityId: Int? = null,
    val communitiesChannelUrl: String? = null,
    val communitiesMessageId: Long? = null,
    val communitiesCreateAt: Long? = null,
    val liveStreamingBroadcastId: String? = null,
    val liveStreamingBroadcasterId: String? = null,
    val otherUserId: String? = null,


    val eventId: String? = null
)
