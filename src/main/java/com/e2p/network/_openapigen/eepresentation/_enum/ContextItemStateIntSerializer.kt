/*
 * Reads and writes ContextItemState as a plain integer matched against the entries' value fields.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContextItemStateIntSerializer : KSerializer<ContextItemState?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ContextItemState::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: ContextItemState?) {
        // A null state is skipped entirely, so no integer is written for it.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): ContextItemState? {
        val value = decoder.decodeInt()
        // Lookup is a linear search over three entries: 1 maps to Edited, while 3 or any negative
        // number returns null rather than failing.
        return ContextItemState.entries.firstOrNull { it.value == value }
    }
}
