/*
 * Enumerates five interaction kinds with codes 1 through 5. A nested serializer forwards to
 * InteractionTypeIntSerializer, so each kind travels as its integer.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = InteractionType.Serializer::class)
enum class InteractionType(override val value: Int) : IntEnum{
    Like(1),
    Message(2),
    /**
     * Lookup is by value, not by position, so SuperLike stays 3 wherever it is declared.
     */
    SuperLike(3),
    LikePlus(4),
    Note(5);
  object Serializer: KSerializer<InteractionType?> {
    private val delegate = InteractionTypeIntSerializer()
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: InteractionType?) {
      value?.let { delegate.serialize(encoder, value) }
    }

    /**
     * Unknown codes such as 0 or 6 come back as null.
     */
    override fun deserialize(decoder: Decoder): InteractionType? {
      return delegate.deserialize(decoder)
    }
  }
}
