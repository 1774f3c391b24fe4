package com.e2p.network._openapigen.evvetra._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum: its entries are those its uses and the models' comments
 * name. Its users compare `.value` with Int activity and post types, so it takes the form of the
 * other generated enums (int wire codes, in declaration order).
 */
@Serializable(with = ReactionType.Serializer::class)
enum class ReactionType(override val value: Int) : IntEnum {
    Like(0),
    Comment(1),
    FollowUpComment(2);

    object Serializer : KSerializer<ReactionType?> by IntEnumSerializer.serializer<ReactionType>()
}
