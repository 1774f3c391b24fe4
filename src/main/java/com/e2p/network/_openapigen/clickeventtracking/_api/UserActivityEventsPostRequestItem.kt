/*
 * Holds one user activity event as a kotlinx-serializable data class. Every field is nullable and
 * defaults to null, and @JvmOverloads lets Java callers pass only a leading subset of the
 * arguments.
 */
package com.e2p.network._openapigen.clickeventtracking._api

import com.e2p.network._openapigen.clickeventtracking._enum.EventType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * eventDate and eventType are encoded with the serializers named on them, and the other fields use
 * the default kotlinx mapping.
 */
@Serializable
public data class UserActivityEventsPostRequestItem @JvmOverloads constructor(
    public val sequence: Int? = null,
    public val eventId: String? = null,
    public val viewId: String? = null,
    public val sourceName: String? = null,
    public val sourceDescription: String? = null,
    @Serializable(with = InstantSerializer::class)
    public val eventDate: Instant? = null,
    @Serializable(with = EventType.Serializer::class)
    public val eventType: EventType? = null,
    public val metaData: Map<String, String>? = null,
    public val logPageCode: Boolean? = null,
    public val otherUserId: String? = null,
)
