package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

/**
 * Interactions service models
 */

@Serializable
data class InteractionsResponse(
    /** Temps d’attente restant (secondes). */
    val cooldownRemainingSec: Int? = null,
    /** Nombre de likes restants. */
    val likesRemaining: Int? = null,
)
