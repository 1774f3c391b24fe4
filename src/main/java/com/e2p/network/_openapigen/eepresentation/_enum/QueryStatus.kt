package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Status of a query
 *
 * Codes:
 * -
 * Disabled = 0
 * -
 * Active = 1
 */
@Serializable(with = QueryStatus.Serializer::class)
enum class QueryStatus(override val value: Int): IntEnum {
    /**
     * Disabled is a real code, 0, and decoding looks entries up by this number rather than by
     * position.
     */
    Disabled(value = 0),
    Active(value = 1)
    ;

    /**
     * A [kotlinx.serialization.KSerializer] for [QueryStatus].
     */
    object Serializer: KSerializer<QueryStatus?> by QueryStatusIntSerializer()
}
