package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The profile visibility of the user settings (int wire codes, those of the app's
 * ProfileVisibility, which reads it by value). An unknown code decodes to null.
 */
@Serializable(with = ProfileVisibilityType.Serializer::class)
enum class ProfileVisibilityType(override val value: Int) : IntEnum {
    Hidden(0),
    Visible(1),
    PrivateMode(2);

    object Serializer : KSerializer<ProfileVisibilityType?> by IntEnumSerializer.serializer<ProfileVisibilityType>()
}
