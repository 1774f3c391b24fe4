/*
 * Holds the serializable callback body pairing two user ids with an optional name, interaction
 * type and message type.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.experts._enum.ExpertCallbackMessageType
import com.e2p.network._openapigen.experts._enum.PickInteractionType
import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers constructors that leave out the trailing optional fields.
 */
@Serializable
public data class MessagesCallbackPostRequest @JvmOverloads constructor(
    public val eventUserId: Int,
    public val pickedUserId: Int,
    public val pickFirstName: String? = null,
    public val interactionType: PickInteractionType? = null,
    public val messageType: ExpertCallbackMessageType? = null,
)
