package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum; its entries are the wire codes of the registration's gender (as
 * discoverv3's Gender and the profile model's Gender give them). It takes the form of the other
 * generated enums (int wire codes).
 */
@Serializable(with = Gender.Serializer::class)
enum class Gender(override val value: Int) : IntEnum {
    Unknown(0),
    Male(1),
    Female(2),
    NonBinary(3),
    ;

    object Serializer : KSerializer<Gender?> by IntEnumSerializer.serializer<Gender>()
}
