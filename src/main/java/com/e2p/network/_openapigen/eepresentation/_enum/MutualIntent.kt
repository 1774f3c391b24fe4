/*
 * Mutual intent kinds as an enum with explicit Int codes via IntEnum, serialized by the nested
 * Serializer.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

//Взаимное намерение
@Serializable(with = MutualIntent.Serializer::class)
enum class MutualIntent(override val value: Int) :
    IntEnum {
    /**
     * Codes run 1 to 3, each one above its ordinal, so match on value rather than position.
     */
    Social(1), // Социальное

    Dating(2), // Встречи

    Mixed(3), // Смешанное

    ;

    object Serializer :
        KSerializer<MutualIntent?> by IntEnumSerializer.serializer<MutualIntent>()

}
