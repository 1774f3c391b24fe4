/*
 * Turns ConversationState into its integer code and back, and returns null for any code that no
 * entry uses.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConversationStateIntSerializer : KSerializer<ConversationState?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ConversationState::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: ConversationState?) {
        // A null input produces no output, which matches the nullable KSerializer type.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): ConversationState? {
        val value = decoder.decodeInt()
        // For example, 2 decodes to LoggedInUserRecipient, while 7 finds no entry and decodes to
        // null.
        return ConversationState.entries.firstOrNull { it.value == value }
    }
}
