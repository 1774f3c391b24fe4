/*
 * Gives the recommended-search types sparse codes 0, 11, 38 and 39, so wire values differ from
 * ordinals. The enum binds RecommendedSearchTypeIntSerializer to serialize the codes.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RecommendedSearchType.Serializer::class)
enum class RecommendedSearchType(override val value: Int) : IntEnum {
    /**
     * Unknown is an ordinary constant with code 0, so decoding 0 returns Unknown, not null.
     */
    Unknown(value = 0),
    RecommendedYml(value = 11),
    RecommendedForYou(value = 38),
    RecommendedPicks(value = 39);
    
    
    object Serializer: KSerializer<RecommendedSearchType?> by RecommendedSearchTypeIntSerializer()
}
