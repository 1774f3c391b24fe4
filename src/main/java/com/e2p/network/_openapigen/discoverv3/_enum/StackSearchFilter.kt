/*
 * Lists fourteen stack-search filters with contiguous codes 0 through 13 and binds
 * StackSearchFilterIntSerializer, so each filter is serialized as its code. None holds 0 and is a
 * real constant, distinct from the null that an unknown code decodes to.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = StackSearchFilter.Serializer::class)
enum class StackSearchFilter(override val value: Int) : IntEnum {
    None(0),
    NewMemberFilter(1),
    RecentlyActiveFilter(2),
    SubscriberFilter(3),
    RootsFilter(4),
    DenominationFilter(5),
    IntentFilter(6),
    AgeFilter(7),
    HeightFilter(8),
    FlavorFilter(9),
    IxriLinFilter(10),
    CoreValuesFilter(11),
    ReligionFilter(12),
    EducationFilter(13);
    
    
    /**
     * Forwards every serializer member to one StackSearchFilterIntSerializer instance owned by
     * this object.
     */
    object Serializer: KSerializer<StackSearchFilter?> by StackSearchFilterIntSerializer()
}
