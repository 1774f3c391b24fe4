/*
 * Gives the four recommended-search result states the codes 1 through 4 and binds
 * RecommendedSearchResultsStateIntSerializer, so the state is serialized as that integer and never
 * as its name.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RecommendedSearchResultsState.Serializer::class)
enum class RecommendedSearchResultsState(override val value: Int) : IntEnum {
    ResultsFound(1),
    MaxRatings(2),
    NoResultsFound(3),
    AccessLimitReached(4);
    
    
    /**
     * Delegates all serializer members to a single RecommendedSearchResultsStateIntSerializer
     * instance held by this object.
     */
    object Serializer: KSerializer<RecommendedSearchResultsState?> by RecommendedSearchResultsStateIntSerializer()
}
