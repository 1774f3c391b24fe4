package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.interactions.model.PaginationType.
 */
@Serializable(with = PaginationType.Serializer::class)
enum class PaginationType(override val value: Int) : IntEnum {
    IndexBased(0),
    OffsetBased(1),
    CursorBased(2);

    object Serializer : KSerializer<PaginationType?> by IntEnumSerializer.serializer<PaginationType>()
}
