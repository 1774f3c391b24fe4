/*
 * Serializable request body holding optional caption text, null when omitted.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
public data class InterestCaptionRequest @JvmOverloads constructor(
    public val content: String? = null,
)
