/*
 * One date event, with its id, the other user's id and name and a location, serialized by
 * kotlinx.serialization; dateTime may be null and uses InstantSerializer.
 */
package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class DateCheckinDateEventsGetResponseItem @JvmOverloads constructor(
    val dateEventId: kotlin.Long,
    val otherUserId: kotlin.String,
    val otherUserName: kotlin.String,
    val location: kotlin.String,
    @Serializable(with = InstantSerializer::class)
    val dateTime: Instant? = null
)
