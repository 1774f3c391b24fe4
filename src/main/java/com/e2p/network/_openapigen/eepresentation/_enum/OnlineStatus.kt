/*
 * Online status levels as an enum with explicit Int codes via IntEnum, serialized by the nested
 * Serializer.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = OnlineStatus.Serializer::class)
enum class OnlineStatus(override val value: Int) :
    IntEnum {
    /**
     * Codes 0 to 3 equal the ordinals, but value stays fixed even if the constants are reordered.
     */
    OnlineNow(0),

    OnlineHoursAgo(1),

    OnlineDaysAgo(2),

    Offline(3),

    ;

    object Serializer :
        KSerializer<OnlineStatus?> by IntEnumSerializer.serializer<OnlineStatus>()

}
