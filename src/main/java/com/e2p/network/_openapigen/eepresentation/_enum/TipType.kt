/*
 * Enum of tip types that is serialized as each entry's integer code through TipTypeIntSerializer.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Type of tip
 *
 * Codes:
 * -
 * CTA = 0
 * -
 * ExpertTip = 1
 */
@Serializable(with = TipType.Serializer::class)
enum class TipType(override val value: Int): IntEnum {
    /**
     * Codes start at 0 here, unlike PhotoUriType, whose codes start at 1.
     */
    CTA(value = 0),
    ExpertTip(value = 1)
    ;

    /**
     * A [kotlinx.serialization.KSerializer] for [TipType].
     */
    object Serializer: KSerializer<TipType?> by TipTypeIntSerializer()
}
