/*
 * Maps button display templates to integer codes 0 to 3 for kotlinx.serialization. An int is
 * decoded by searching the entries, and an entry is encoded as its code.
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

@Serializable(with = ButtonDisplayTemplate.Serializer::class)
enum class ButtonDisplayTemplate(override val value: Int) : IntEnum {
    Button(0),
    Text(1),
    BlackButton(2),
    WhiteButton(3);

    // Encodes the enum as its int value; unknown ints decode to null, null is not written.
    object Serializer : KSerializer<ButtonDisplayTemplate?> {
        /**
         * The serial name is the class name with Int appended, giving ButtonDisplayTemplateInt.
         * The INT kind tells formats to expect a bare integer.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(ButtonDisplayTemplate::class.simpleName + "Int", PrimitiveKind.INT)

        override fun deserialize(decoder: Decoder): ButtonDisplayTemplate? {
            val decoded = decoder.decodeInt()
            // Decoding 2 yields BlackButton, and any code outside 0 to 3 yields null.
            return ButtonDisplayTemplate.entries.firstOrNull { it.value == decoded }
        }

        override fun serialize(encoder: Encoder, value: ButtonDisplayTemplate?) {
            if (value != null) {
                encoder.encodeInt(value.value)
            }
        }
    }
}
