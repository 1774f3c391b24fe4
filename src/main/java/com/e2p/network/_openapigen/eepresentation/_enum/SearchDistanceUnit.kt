package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Distance unit for search criterion
 *
 * Codes:
 * -
 * Mile = 0
 */
@Serializable(with = SearchDistanceUnit.Serializer::class)
enum class SearchDistanceUnit(override val value: Int): IntEnum {
    /**
     * This is the only entry, so any decoded code other than 0 becomes null.
     */
    Mile(value = 0)
    ;

    /**
     * A [kotlinx.serialization.KSerializer] for [SearchDistanceUnit].
     */
    object Serializer: KSerializer<SearchDistanceUnit?> by SearchDistanceUnitIntSerializer()
}
