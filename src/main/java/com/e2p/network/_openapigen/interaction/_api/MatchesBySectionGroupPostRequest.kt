/*
 * Request body made of an optional String-to-Int section map, an optional sort order and a
 * selfie-status flag.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.MatchesSortOrder

import kotlinx.serialization.Serializable

/**
 * The selfie flag has no default, so every constructor and every decode must supply it.
 */
@Serializable
data class MatchesBySectionGroupPostRequest @JvmOverloads constructor(
    val includeSections: Map<String, Int>? = null,
    val includeSelfieVerificationStatus: Boolean,
    val sortOrder: MatchesSortOrder? = null
)
