/*
 * Timer display data, serialized with kotlinx.serialization; both instants are encoded and decoded
 * through InstantSerializer.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.TimerDisplayType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class DisplayTimer @JvmOverloads constructor(
    val text: String? = null,
    val subText: String? = null,
    val displayType: TimerDisplayType? = null,
    @Serializable(with = InstantSerializer::class)
    val endsAt: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val startsAt: Instant? = null,
)
