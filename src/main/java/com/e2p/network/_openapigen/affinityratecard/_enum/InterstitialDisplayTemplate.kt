/*
 * Maps interstitial display templates to integer codes 0 to 10 for kotlinx.serialization. Decoding
 * reads one int and returns the first entry whose value equals it, or null. Encoding writes the
 * entry's value, so each code in this list must stay unique and unchanged for reading and writing
 * to agree.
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

@Serializable(with = InterstitialDisplayTemplate.Serializer::class)
enum class InterstitialDisplayTemplate(override val value: Int) : IntEnum {
    /**
     * Default has code 0 and is returned only when the input is 0. An unlisted code such as 11
     * gives null, not Default.
     */
    Default(0),
    TabbedRateCardAd(1),
    DiscountedRateCardAd(2),
    SingleContentWithCenterPhoto(3),
    SingleRateCardAd(4),
    SingleContentWithTiltedCenterPhoto(5),
    SingleTiltedLikesPhoto(6),
    SingleStackPhoto(7),
    DrawerWithRoundBorderPhotos(8),
    AnimatedLootBox(9),
    GoogleAd(10);

    // Encodes the enum as its int value; unknown ints decode to null, null is not written.
    object Serializer : KSerializer<InterstitialDisplayTemplate?> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(InterstitialDisplayTemplate::class.simpleName + "Int", PrimitiveKind.INT)

        override fun deserialize(decoder: Decoder): InterstitialDisplayTemplate? {
            val decoded = decoder.decodeInt()
            // Decoding 10 yields GoogleAd, the last entry, after scanning all eleven.
            return InterstitialDisplayTemplate.entries.firstOrNull { it.value == decoded }
        }

        override fun serialize(encoder: Encoder, value: InterstitialDisplayTemplate?) {
            if (value != null) {
                encoder.encodeInt(value.value)
            }
        }
    }
}
