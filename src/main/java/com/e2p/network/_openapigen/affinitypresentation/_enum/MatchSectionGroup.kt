package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum. Its entries are the inbox's match sections, numbered as
 * inbox.InboxSectionType gives them (the section type numbers of the match sections API).
 */
@Serializable(with = MatchSectionGroup.Serializer::class)
enum class MatchSectionGroup(override val value: Int) : IntEnum {
    YourTurn(1),
    TheirTurn(2),
    Hidden(3),
    ;

    object Serializer : KSerializer<MatchSectionGroup?> by IntEnumSerializer.serializer<MatchSectionGroup>()
}
