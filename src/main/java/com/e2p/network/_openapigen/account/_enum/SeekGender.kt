package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum; its entries are the wire codes of the registration's gender sought
 * (the profile model's Gender: male, female, both). It takes the form of the other generated enums
 * (int wire codes).
 */
@Serializable(with = SeekGender.Serializer::class)
enum class SeekGender(override val value: Int) : IntEnum {
    Unknown(0),
    Male(1),
    Female(2),
    Both(3),
    ;

    object Serializer : KSerializer<SeekGender?> by IntEnumSerializer.serializer<SeekGender>()
}
