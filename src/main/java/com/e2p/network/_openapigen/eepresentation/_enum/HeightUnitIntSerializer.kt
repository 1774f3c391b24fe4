/*
 * Converts HeightUnit to and from a bare integer. Decoding reads an Int and finds the constant
 * with that value, and encoding writes the constant's value.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class HeightUnitIntSerializer: KSerializer<HeightUnit?> {

  /**
   * The serial name is the enum's simple name plus Int, here HeightUnitInt, with the primitive INT
   * kind.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "${HeightUnit::class.simpleName}Int",
    kind = PrimitiveKind.INT
  )

  override fun deserialize(decoder: Decoder): HeightUnit? {
    val value = decoder.decodeInt()
    // Any integer other than 0 matches no constant and yields null instead of throwing.
    return HeightUnit.values().firstOrNull { it.value == value }
  }

  override fun serialize(encoder: Encoder, value: HeightUnit?) {
    value?.let { encoder.encodeInt(value.value) }
  }
}
