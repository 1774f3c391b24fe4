/*
 * Serializable request body with a required seed user id and an optional variant name that
 * defaults to null.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlinx.serialization.Serializable

@Serializable
public data class SmartSearchLookAlikePostRequest @JvmOverloads constructor(
    public val seedUserId: String,
    public val variantName: String? = null,
)
