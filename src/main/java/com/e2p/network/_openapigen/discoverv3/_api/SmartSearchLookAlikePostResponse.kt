/*
 * Serializable response body holding a required, non-null list of SmartSearchLookAlikeUser
 * candidates.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlinx.serialization.Serializable

@Serializable
public data class SmartSearchLookAlikePostResponse @JvmOverloads constructor(
    public val candidates: List<SmartSearchLookAlikeUser>,
)
