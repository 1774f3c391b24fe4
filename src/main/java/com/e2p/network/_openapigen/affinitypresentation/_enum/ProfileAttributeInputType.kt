package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value (the models name its Serializer). No generated file held this enum: the entries and
 * their numbers are those of the app's mirror of it, com.aa.swipe.network.domains.profile.model.setting.ProfileSettingInputType,
 * which the profile mappers match by value.
 */
@Serializable(with = ProfileAttributeInputType.Serializer::class)
enum class ProfileAttributeInputType(override val value: Int) : IntEnum {
    UNDEFINED(0),
    TEXT(1),
    VALUE(2),
    TEXT_AND_VALUE(3),
    SINGLE_RANGE_SLIDER(4),
    MULTI_RANGE_SLIDER(5);

    object Serializer : KSerializer<ProfileAttributeInputType?> by IntEnumSerializer.serializer<ProfileAttributeInputType>()
}
