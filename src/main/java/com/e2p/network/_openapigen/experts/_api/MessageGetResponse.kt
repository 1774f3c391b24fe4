/*
 * Holds one expert message as a serializable response, with optional parameter objects for
 * profile, consent, intro and marketing content.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.experts._enum.ExpertMessageDirection
import com.e2p.network._openapigen.experts._enum.ExpertMessageType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only messageId and isNew lack defaults, so decoding fails if either is missing; the other fields
 * may be absent or null, and messageDate is read through InstantSerializer.
 */
@Serializable
data class MessageGetResponse @JvmOverloads constructor(
    val messageId: Int,
    val messageText: String? = null,
    @Serializable(with = InstantSerializer::class)
    val messageDate: Instant? = null,
    val messageType: ExpertMessageType? = null,
    val direction: ExpertMessageDirection? = null,
    val isNew: Boolean,
    val actionFallbackText: String? = null,
    val profileParams: ProfileParams? = null,
    val consentParams: ConsentParams? = null,
    val introMessageParams: IntroMessageParams? = null,
    val marketingMessageParams: MarketingMessageParams? = null
)
