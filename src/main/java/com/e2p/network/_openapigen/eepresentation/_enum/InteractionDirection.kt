/*
 * Gives the two interaction directions integer codes, Sent 1 and Received 2. They are serialized
 * through a nested object that delegates both encoding and decoding to
 * InteractionDirectionIntSerializer and exposes that serializer's descriptor as its own.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = InteractionDirection.Serializer::class)
enum class InteractionDirection(override val value: Int) : IntEnum{
    Sent(1),
    Received(2);
  object Serializer: KSerializer<InteractionDirection?> {
    private val delegate = InteractionDirectionIntSerializer()
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: InteractionDirection?) {
      value?.let { delegate.serialize(encoder, value) }
    }

    /**
     * Returns null when the decoded integer is neither 1 nor 2.
     */
    override fun deserialize(decoder: Decoder): InteractionDirection? {
      return delegate.deserialize(decoder)
    }
  }
}
