/*
 * Encodes InteractionType as its Int code and decodes by scanning the constants for a matching
 * code.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class InteractionTypeIntSerializer: KSerializer<InteractionType?> {

  /**
   * Uses the serial name InteractionTypeInt with the INT kind, and the enum's nested serializer
   * reuses this descriptor.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "${InteractionType::class.simpleName}Int",
    kind = PrimitiveKind.INT
  )

  override fun deserialize(decoder: Decoder): InteractionType? {
    val value = decoder.decodeInt()
    // For example, 4 finds LikePlus, while 9 finds nothing and returns null.
    return InteractionType.values().firstOrNull { it.value == value }
  }

  override fun serialize(encoder: Encoder, value: InteractionType?) {
    // A null input produces no output.
    value?.let { encoder.encodeInt(value.value) }
  }
}
