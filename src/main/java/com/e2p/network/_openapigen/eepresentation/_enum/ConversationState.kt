package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * ---
 * Integer:
 *  Int32: BigInt(32) (0: NoConversation, 1: LoggedInUserSender, 2: LoggedInUserRecipient, )
 * ---
 */
@Serializable(with = ConversationState.Serializer::class)
enum class ConversationState(override val value: Int) : IntEnum {
    /**
     * ---
     * Property Name: NoConversation, Integer value: 0
     * ---
     */
    NoConversation(value = 0),

    /**
     * ---
     * Property Name: LoggedInUserSender, Integer value: 1
     * ---
     */
    LoggedInUserSender(value = 1),

    /**
     * ---
     * Property Name: LoggedInUserRecipient, Integer value: 2
     * ---
     */
    LoggedInUserRecipient(value = 2);

    /**
     * This delegates to ConversationStateIntSerializer. The annotation's "with" points here, so
     * any ConversationState property is written as its int value: 0, 1 or 2.
     */
    object Serializer : KSerializer<ConversationState?> by
            ConversationStateIntSerializer
}
