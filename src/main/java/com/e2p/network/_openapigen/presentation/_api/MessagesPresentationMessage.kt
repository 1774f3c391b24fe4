/*
 * Serializable model of one message: the sender flag, content, send and read dates, read state,
 * media references, direction, pro-tip markers and a missed-call flag.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.eepresentation._enum.MessageProTipType
import com.e2p.network._openapigen.presentation._enum.MessagesMessageTypeResponse
import com.e2p.network._openapigen.presentation._enum.MessagesPresentationMessageDirection
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class MessagesPresentationMessage @JvmOverloads constructor(
    public val id: Int,
    public val isSender: Boolean,
    public val content: String? = null,
    @Serializable(with = InstantSerializer::class)
    public val sentDate: Instant? = null,
    public val type: MessagesMessageTypeResponse? = null,
    public val hasRecipientRead: Boolean? = null,
    @Serializable(with = InstantSerializer::class)
    public val recipientReadDate: Instant? = null,
    public val mediaId: String? = null,
    public val mediaUri: String? = null,
    public val direction: MessagesPresentationMessageDirection? = null,
    public val proTips: List<MessageProTipType?>? = null,
    public val isMissedCallMessage: Boolean? = null,
)
