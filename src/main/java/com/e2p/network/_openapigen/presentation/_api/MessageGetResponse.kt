/*
 * Describes one message as kotlinx.serialization decodes it from a response, with optional
 * parameter blocks for profile, consent, intro and marketing content.
 */
package com.e2p.network._openapigen.presentation._api



import com.e2p.network._openapigen.experts._api.ProfileParams
import com.e2p.network._openapigen.experts._api.ConsentParams
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.ExpertMessageDirection
import com.e2p.network._openapigen.presentation._enum.ExpertMessageType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only messageId and isNew lack defaults, so decoding fails when either key is missing, while
 * every other absent key becomes null; messageDate is read through InstantSerializer.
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
    val marketingMessageParams: MarketingMessageParams? = null,
)
