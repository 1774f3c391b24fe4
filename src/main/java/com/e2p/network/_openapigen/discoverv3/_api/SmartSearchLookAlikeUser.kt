/*
 * Serializable candidate entry with a required user id and an optional tracking id that defaults
 * to null.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlinx.serialization.Serializable

@Serializable
public data class SmartSearchLookAlikeUser @JvmOverloads constructor(
    public val userId: String,
    public val trackingId: String? = null,
)
