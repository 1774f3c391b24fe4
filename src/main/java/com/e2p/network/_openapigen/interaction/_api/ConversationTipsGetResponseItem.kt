/*
 * Holds one conversation tip as a kotlinx-serializable value with optional display fields.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.eepresentation._enum.ConversationState
import com.e2p.network._openapigen.eepresentation._enum.TipType
import kotlinx.serialization.Serializable

/**
 * Only tipID lacks a default, so decoding fails without it, while any other absent field becomes
 * null.
 */
@Serializable
data class ConversationTipsGetResponseItem @JvmOverloads constructor(
    val tipType: TipType? = null,
    val heading: String? = null,
    val subHeading: String? = null,
    val content: String? = null,
    val imageUrl: String? = null,
    val conversationState: ConversationState? = null,
    val tipID: Int,
)
