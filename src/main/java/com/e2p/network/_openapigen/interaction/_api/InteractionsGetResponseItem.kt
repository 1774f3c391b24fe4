package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.InteractionsResponseInteractionEventType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType

import kotlin.time.Instant

import kotlinx.serialization.Serializable

/**
 * Modelo que describe una interacción individual.
 */
@Serializable
public data class InteractionsGetResponseItem @JvmOverloads constructor(
    public val userId: String,
    public val type: InteractionsResponseInteractionEventType? = null,
    @Serializable(with = InstantSerializer::class)
    public val occurredAt: Instant? = null,
    public val messageText: String? = null,
    public val mediaId: String? = null,
    public val mediaUri: String? = null,
    public val mediaType: PhotoUriType? = null,
)
