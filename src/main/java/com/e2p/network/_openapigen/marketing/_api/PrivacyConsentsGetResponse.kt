package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * Result of a GET request.
 */
@Serializable
public data class PrivacyConsentsGetResponse @JvmOverloads constructor(
    /**
     * Indicates if the application should ask user to input consents.
     */
    public val requiresInput: Boolean,
    /**
     * Maximal supported results.
     */
    public val maxResults: Int? = null,
    /**
     * Total consents.
     */
    public val totalItems: Int,
    /**
     * The list of consents
     */
    public val items: List<PrivacyConsentsGetResponseItem>? = null,
    public val requiresRejectAll: Boolean? = null,
    /**
     * Hash of response
     */
    public val responseHash: String? = null,
)
