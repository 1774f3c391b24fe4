/*
 * Converts StackSearchType to and from a bare integer code, using the enum's own values as the
 * lookup table.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class StackSearchTypeIntSerializer : KSerializer<StackSearchType?> {
  public override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("${StackSearchType::class.simpleName}Int",
      PrimitiveKind.INT)

  public override fun serialize(encoder: Encoder, `value`: StackSearchType?) {
    // A null value makes no encoder call, so nothing is written for it.
    if (`value` != null) {
      encoder.encodeInt(`value`.`value`)
    }
  }

  public override fun deserialize(decoder: Decoder): StackSearchType? {
    val intValue = decoder.decodeInt()
    // Linear scan over the enum; an unknown code such as 5 yields null instead of throwing.
    return StackSearchType.values().firstOrNull { it.`value` == intValue }
  }
}
