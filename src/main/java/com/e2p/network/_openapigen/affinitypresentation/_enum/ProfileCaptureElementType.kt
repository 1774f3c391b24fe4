/*
 * Lists the profile capture element kinds as an enum with fixed Int values from 0 to 5. They are
 * serialized through the nested Serializer, which forwards the descriptor, reading and writing to
 * ProfileCaptureElementTypeIntSerializer.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ProfileCaptureElementType.Serializer::class)
enum class ProfileCaptureElementType(override val value: Int) : IntEnum {
    Photos(0),
    TextPrompts(1),
    DordaRia(2),
    Essay(3),
    UserProfileAttribute(4),
    SentenceBuilder(5);

    /**
     * Typed as nullable so a field of this type can hold null. A number the delegate cannot match
     * also comes back as null rather than failing.
     */
    internal object Serializer: KSerializer<ProfileCaptureElementType?> {
        private val delegate = ProfileCaptureElementTypeIntSerializer()
        override val descriptor: SerialDescriptor get() = delegate.descriptor
        override fun deserialize(decoder: Decoder): ProfileCaptureElementType? {
            return delegate.deserialize(decoder)
        }
        override fun serialize(encoder: Encoder, value: ProfileCaptureElementType?) {
            delegate.serialize(encoder, value)
        }
    }
}
