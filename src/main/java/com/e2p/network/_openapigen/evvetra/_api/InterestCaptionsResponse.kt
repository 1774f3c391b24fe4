/*
 * Serializable wrapper mapping string keys to lists of captions; the whole map may be null.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
public data class InterestCaptionsResponse @JvmOverloads constructor(
    public val interestCaptions: Map<String, List<InterestCaptionResponse>>? = null,
)
