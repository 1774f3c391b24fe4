/*
 * Assigns the recommended-search filters the codes 1 through 5 and binds
 * RecommendedSearchFilterIntSerializer, so any field of this type is serialized as its code rather
 * than its name.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RecommendedSearchFilter.Serializer::class)
enum class RecommendedSearchFilter(override val value: Int) : IntEnum {
    Nearby(1),
    SubsOnly(2),
    NewMembers(3),
    LookingForSomethingSerious(4),
    RecentlyActive(5);
    
    
    /**
     * Forwards every KSerializer member to one RecommendedSearchFilterIntSerializer instance,
     * which is created when this object initializes.
     */
    object Serializer: KSerializer<RecommendedSearchFilter?> by RecommendedSearchFilterIntSerializer()
}
