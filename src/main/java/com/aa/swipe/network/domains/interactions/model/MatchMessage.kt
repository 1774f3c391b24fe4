/*
 * Holds one match message for kotlinx.serialization. Every field is nullable and defaults to null,
 * so a payload that lacks any key still decodes and leaves that field null.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Both dates use UTCDateSerializer and the type uses MessageTypeSerializer instead of the default
 * encoding.
 */
@Serializable
data class MatchMessage(val id: Int? = null,
                        val senderUserId: String? = null,
                        val recipientUserId: String? = null,
                        val content: String? = null,
                        @Serializable(with = UTCDateSerializer::class)
                        val sentDate: Date? = null,
                        @Serializable(with = MessageTypeSerializer::class)
                        val type: MessageType? = null,
                        val hasRecipientRead: Boolean? = null,
                        @Serializable(with = UTCDateSerializer::class)
                        val recipientReadDate: Date? = null)
