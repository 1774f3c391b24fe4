package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/**
 * Reaction type configuration item.
 */
@Serializable
public data class ReactionsConfigGetResponseItem @JvmOverloads constructor(
    /**
     * Reaction type identifier.
     */
    public val reactionTypeId: Int,
    /**
     * Optional image URL for this reaction type.
     */
    public val imageUrl: String? = null,
    /**
     * Optional description of the reaction type.
     */
    public val desc: String? = null,
    /**
     * Whether this reaction type can be sent.
     */
    public val canSend: Boolean,
)
