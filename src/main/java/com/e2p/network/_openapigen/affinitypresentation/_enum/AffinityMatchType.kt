package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum. Its entries are the two lists MatchesInteractionsService.fetchConnections
 * asks for (connections.ConnectionType, mapped by toAffinityMatchType), numbered in that order.
 */
@Serializable(with = AffinityMatchType.Serializer::class)
enum class AffinityMatchType(override val value: Int) : IntEnum {
    MatchesWithoutMessages(0),
    MatchesWithMessages(1),
    ;

    object Serializer : KSerializer<AffinityMatchType?> by IntEnumSerializer.serializer<AffinityMatchType>()
}
