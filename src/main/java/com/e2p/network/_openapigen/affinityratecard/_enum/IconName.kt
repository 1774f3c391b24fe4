/*
 * Maps icon names to integer codes for kotlinx.serialization, with None at 0 and X at 14. The
 * nested serializer reads or writes a single int and matches it against each entry's value.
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

@Serializable(with = IconName.Serializer::class)
enum class IconName(override val value: Int) : IntEnum {
    /**
     * None is an ordinary entry with code 0. Only codes with no entry, such as 15 or -1, decode to
     * null.
     */
    None(0),
    Checkmark(1),
    Lock(2),
    DoubleCheckmark(3),
    MagnifyingGlass(4),
    Heart(5),
    Back(6),
    SortAscending(7),
    SortDescending(8),
    Star(9),
    LightningBolt(10),
    ExternalLink(11),
    Undo(12),
    Redo(13),
    X(14);

    // Encodes the enum as its int value; unknown ints decode to null, null is not written.
    object Serializer : KSerializer<IconName?> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(IconName::class.simpleName + "Int", PrimitiveKind.INT)

        override fun deserialize(decoder: Decoder): IconName? {
            val decoded = decoder.decodeInt()
            // Decoding 7 yields SortAscending, and decoding 8 yields SortDescending.
            return IconName.entries.firstOrNull { it.value == decoded }
        }

        override fun serialize(encoder: Encoder, value: IconName?) {
            if (value != null) {
                encoder.encodeInt(value.value)
            }
        }
    }
}
