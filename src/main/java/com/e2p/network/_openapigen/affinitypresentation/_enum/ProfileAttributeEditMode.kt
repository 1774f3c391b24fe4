package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value (the models name its Serializer). No generated file held this enum: the entries and
 * their numbers are those of the app's mirror of it, com.aa.swipe.network.domains.profile.model.setting.ProfileAttributesEditMode,
 * which the profile mappers match by value.
 */
@Serializable(with = ProfileAttributeEditMode.Serializer::class)
enum class ProfileAttributeEditMode(override val value: Int) : IntEnum {
    NONE(0),
    PROFILE_EDIT(1),
    IMPORTANT(513),
    OTHER(1024);

    object Serializer : KSerializer<ProfileAttributeEditMode?> by IntEnumSerializer.serializer<ProfileAttributeEditMode>()
}
