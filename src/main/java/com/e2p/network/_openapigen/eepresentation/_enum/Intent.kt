/*
 * Maps the two intents to integer codes 1 and 2. An attached serializer hands encoding and
 * decoding to IntentIntSerializer and shares its primitive descriptor, so the field appears as an
 * Int.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Intent.Serializer::class)
enum class Intent(override val value: Int) : IntEnum{
    Social(1),
    Dating(2);
  object Serializer: KSerializer<Intent?> {
    private val delegate = IntentIntSerializer()
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Intent?) {
      // A null value is skipped, so no integer is written for it.
      value?.let { delegate.serialize(encoder, value) }
    }

    override fun deserialize(decoder: Decoder): Intent? {
      return delegate.deserialize(decoder)
    }
  }
}
