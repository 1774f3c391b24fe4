/*
 * Defines the badge-strip kinds as an enum whose entries each carry a fixed Int. The nested
 * Serializer routes their serialization by handing every call to
 * ProfileBadgeStripTypeIntSerializer, so the type travels as that Int.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ProfileBadgeStripType.Serializer::class)
enum class ProfileBadgeStripType(override val value: Int) : IntEnum {
    /**
     * Wire numbers come from the constructor argument, not from declaration order. Reordering
     * entries changes nothing on the wire, but renumbering one changes what is sent and read.
     */
    None(0),
    DramerenMode(1),
    SuperLikedYou(2),
    LikesYou(3),
    MessagedYou(4),
    ActiveNow(5),
    ActiveToday(6),
    Nearby(7),
    NewHere(8);

    internal object Serializer: KSerializer<ProfileBadgeStripType?> {
        private val delegate = ProfileBadgeStripTypeIntSerializer()
        override val descriptor: SerialDescriptor get() = delegate.descriptor
        override fun deserialize(decoder: Decoder): ProfileBadgeStripType? {
            return delegate.deserialize(decoder)
        }
        override fun serialize(encoder: Encoder, value: ProfileBadgeStripType?) {
            delegate.serialize(encoder, value)
        }
    }
}
