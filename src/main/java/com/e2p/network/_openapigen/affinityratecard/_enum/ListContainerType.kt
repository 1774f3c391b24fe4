/*
 * Maps list container types to integer codes 0 to 5 for kotlinx.serialization. A nested serializer
 * reads or writes one int and matches it against each entry's value.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ListContainerType.Serializer::class)
enum class ListContainerType(override val value: Int) : IntEnum {
    /**
     * None is an ordinary entry with code 0, separate from the null produced for codes with no
     * entry.
     */
    None(0),
    IconBulletList(1),
    HorizontalCarousel(2),
    VerticalCarousel(3),
    Horizontal(4),
    Vertical(5);

    // Encodes the enum as its int value; unknown ints decode to null, null is not written.
    object Serializer : KSerializer<ListContainerType?> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(ListContainerType::class.simpleName + "Int", PrimitiveKind.INT)

        override fun deserialize(decoder: Decoder): ListContainerType? {
            val decoded = decoder.decodeInt()
            // Decoding 4 yields Horizontal, 5 yields Vertical, and 6 yields null.
            return ListContainerType.entries.firstOrNull { it.value == decoded }
        }

        override fun serialize(encoder: Encoder, value: ListContainerType?) {
            if (value != null) {
                encoder.encodeInt(value.value)
            }
        }
    }
}
