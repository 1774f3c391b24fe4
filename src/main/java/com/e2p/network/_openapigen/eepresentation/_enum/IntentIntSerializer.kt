/*
 * Turns Intent into its integer code and back, using a primitive Int descriptor named IntentInt.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class IntentIntSerializer: KSerializer<Intent?> {

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "${Intent::class.simpleName}Int",
    kind = PrimitiveKind.INT
  )

  override fun deserialize(decoder: Decoder): Intent? {
    val value = decoder.decodeInt()
    // Searches the constants in order, so 2 gives Dating, while 0 or 3 match nothing and return
    // null.
    return Intent.values().firstOrNull { it.value == value }
  }

  override fun serialize(encoder: Encoder, value: Intent?) {
    // Writes the code, for example Social as 1, and a null writes nothing.
    value?.let { encoder.encodeInt(value.value) }
  }
}
