/*
 * Reads and writes InteractionDirection as a plain integer under the descriptor name
 * InteractionDirectionInt, matching constants by their value field.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class InteractionDirectionIntSerializer: KSerializer<InteractionDirection?> {

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "${InteractionDirection::class.simpleName}Int",
    kind = PrimitiveKind.INT
  )

  override fun deserialize(decoder: Decoder): InteractionDirection? {
    val value = decoder.decodeInt()
    // The first constant whose value equals the input wins. The codes are distinct, so 1 maps to
    // Sent and any unmatched number maps to null.
    return InteractionDirection.values().firstOrNull { it.value == value }
  }

  override fun serialize(encoder: Encoder, value: InteractionDirection?) {
    // A null direction produces no output, and Received is encoded as 2.
    value?.let { encoder.encodeInt(value.value) }
  }
}
