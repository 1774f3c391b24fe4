/*
 * Maps each button action kind to a fixed integer code and converts between the two through a
 * custom kotlinx.serialization serializer. Decoding reads one int and searches the entries for a
 * matching code. Encoding writes the entry's code.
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

@Serializable(with = ButtonActionKind.Serializer::class)
enum class ButtonActionKind(override val value: Int) : IntEnum {
    /**
     * Unknown is the entry for code 0. It is separate from the null that the serializer returns
     * for a code with no entry, such as 15.
     */
    Unknown(0),
    Dismiss(1),
    OpenWebRateCard(2),
    NavigateToRateCard(3),
    NavigateToSettingsPage(4),
    NavigateToMePage(5),
    NavigateToProfileEditPage(6),
    NavigateToConnectionsPage(7),
    NavigateToSeeWhoLikedYouPage(8),
    NavigateToDiscoverPage(9),
    OpenExternalUrl(10),
    NavigateToUserConversation(11),
    UnmatchWithUser(12),
    NavigateToConvoIdeasLearnMore(13),
    NavigateToDimensionsFlow(14);

    // Encodes the enum as its int value; unknown ints decode to null, null is not written.
    object Serializer : KSerializer<ButtonActionKind?> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(ButtonActionKind::class.simpleName + "Int", PrimitiveKind.INT)

        override fun deserialize(decoder: Decoder): ButtonActionKind? {
            val decoded = decoder.decodeInt()
            // The scan runs in declaration order, so decoding 3 yields NavigateToRateCard. Because
            // each code is set explicitly, reordering the entries leaves the wire format
            // unchanged.
            return ButtonActionKind.entries.firstOrNull { it.value == decoded }
        }

        override fun serialize(encoder: Encoder, value: ButtonActionKind?) {
            if (value != null) {
                encoder.encodeInt(value.value)
            }
        }
    }
}
