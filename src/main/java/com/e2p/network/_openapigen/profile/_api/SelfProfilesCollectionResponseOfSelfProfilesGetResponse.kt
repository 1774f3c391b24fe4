/*
 * Serializable collection wrapper around SelfProfilesGetResponse items and their counts.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * Only totalItems lacks a default, so decoding fails when it is absent.
 */
@Serializable
data class SelfProfilesCollectionResponseOfSelfProfilesGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<SelfProfilesGetResponse>? = null
)
