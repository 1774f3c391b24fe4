package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Type of query
 *
 * Codes:
 * -
 * AdHoc = 1
 * -
 * Saved = 2
 * -
 * Curated = 3
 */
@Serializable(with = QueryType.Serializer::class)
enum class QueryType(override val value: Int): IntEnum {
    /**
     * Ad-hoc query
     */
    AdHoc(value = 1),
    /**
     * Saved query
     */
    Saved(value = 2),
    /**
     * Codes start at 1, and decoding takes the first entry whose value matches, so each code must
     * stay unique.
     */
    Curated(value = 3)
    ;

    /**
     * A [kotlinx.serialization.KSerializer] for [QueryType].
     */
    object Serializer: KSerializer<QueryType?> by QueryTypeIntSerializer()
}
