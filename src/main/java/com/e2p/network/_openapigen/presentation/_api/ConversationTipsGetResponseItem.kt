/*
 * Holds one tip as a kotlinx.serialization data record; only tipID is mandatory, and every other
 * field defaults to null.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.eepresentation._enum.ConversationState
import com.e2p.network._openapigen.eepresentation._enum.TipType
import kotlinx.serialization.Serializable

/**
 * Decoding fails if input lacks tipID, which has no default; any other absent key just becomes
 * null.
 */
@Serializable
public data class ConversationTipsGetResponseItem @JvmOverloads constructor(
    public val tipType: TipType? = null,
    public val heading: String? = null,
    public val subHeading: String? = null,
    public val content: String? = null,
    public val imageUrl: String? = null,
    public val conversationState: ConversationState? = null,
    public val tipID: Int,
)
