package com.e2p.network._openapigen.presentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum. Its one entry is the match type its callers send
 * (interaction MatchType.SentPending, mapped by toPresentationMatchType).
 */
@Serializable(with = PresentationMatchType.Serializer::class)
enum class PresentationMatchType(override val value: Int) : IntEnum {
    SentPending(0),
    ;

    object Serializer : KSerializer<PresentationMatchType?> by IntEnumSerializer.serializer<PresentationMatchType>()
}
