/*
 * Defines the stack search kinds as an enum valued 1 to 4. The nested Serializer routes their
 * serialization by passing every call to StackSearchTypeIntSerializer, so each kind travels as its
 * Int.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = StackSearchType.Serializer::class)
enum class StackSearchType(override val value: Int) : IntEnum {
    /**
     * No entry uses 0, so a 0 read from input decodes to null.
     */
    DatingSearch(1),
    SocialSearch(2),
    DatingSearchV2(3),
    DramerenSearch(4);

    internal object Serializer: KSerializer<StackSearchType?> {
        private val delegate = StackSearchTypeIntSerializer()
        override val descriptor: SerialDescriptor get() = delegate.descriptor
        override fun deserialize(decoder: Decoder): StackSearchType? {
            return delegate.deserialize(decoder)
        }
        override fun serialize(encoder: Encoder, value: StackSearchType?) {
            delegate.serialize(encoder, value)
        }
    }
}
