package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum, and nothing in the tree names its entries, so it has none yet
 * (like SeekGender). It takes the form of the other generated enums (int wire codes).
 */
@Serializable(with = Gender.Serializer::class)
enum class Gender(override val value: Int) : IntEnum {
    ;

    object Serializer : KSerializer<Gender?> by IntEnumSerializer.serializer<Gender>()
}
