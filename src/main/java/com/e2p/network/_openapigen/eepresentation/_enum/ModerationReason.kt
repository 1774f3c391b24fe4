/*
 * Moderation reasons as an enum with explicit Int codes via IntEnum, serialized by the nested
 * Serializer.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ModerationReason.Serializer::class)
enum class ModerationReason(override val value: Int) :
    IntEnum {
    Objectification(0), // Объектификация

    /**
     * The semicolon ends the constant list, which is required before the Serializer object.
     */
    ;

    object Serializer :
        KSerializer<ModerationReason?> by IntEnumSerializer.serializer<ModerationReason>()

}
