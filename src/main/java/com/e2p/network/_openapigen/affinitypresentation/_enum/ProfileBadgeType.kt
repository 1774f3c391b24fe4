package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.model.ProfileBadgeType.
 */
@Serializable(with = ProfileBadgeType.Serializer::class)
enum class ProfileBadgeType(override val value: Int) : IntEnum {
    None(0),
    IsNew(1),
    ActiveToday(2);

    object Serializer : KSerializer<ProfileBadgeType?> by IntEnumSerializer.serializer<ProfileBadgeType>()
}
