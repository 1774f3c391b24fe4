/*
 * Integer-coded enum with codes 0 to 3 in declaration order, serialized as those numbers through
 * OnlineStatusTypeIntSerializer via the nested Serializer object.
 */
package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(OnlineStatusType.Serializer::class)
enum class OnlineStatusType(override val value: Int) : IntEnum {

    /**
     * OnlineNow is code 0, so a decoded 0 is a valid status rather than a missing one.
     */
    OnlineNow(0),

    OnlineHoursAgo(1),

    OnlineDaysAgo(2),

    Offline(3);

    internal object Serializer : KSerializer<OnlineStatusType?> by OnlineStatusTypeIntSerializer()
}
