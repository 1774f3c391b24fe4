/*
 * Holds one serializable entry of an interactions response, where only userId is required and
 * every other field defaults to null.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.InteractionsResponseInteractionEventType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class InteractionsGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val type: InteractionsResponseInteractionEventType? = null,
    @Serializable(with = InstantSerializer::class)
    val occurredAt: Instant? = null,
    val messageText: String? = null,
    val mediaId: String? = null,
    val mediaUri: String? = null,

    val mediaType: PhotoUriType? = null,
)
