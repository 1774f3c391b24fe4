package com.e2p.network._openapigen.subscription._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value (the models name its Serializer). No generated file held this enum,
 * and no use in the tree names an entry with its number, so it has none yet.
 */
@Serializable(with = DurationUnitType.Serializer::class)
enum class DurationUnitType(override val value: Int) : IntEnum {
    ;

    object Serializer : KSerializer<DurationUnitType?> by IntEnumSerializer.serializer<DurationUnitType>()
}
