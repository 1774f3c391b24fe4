/*
 * Serializable response body for a PII lookup POST: required totalItems and items, plus an
 * optional maxResults that defaults to null.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class LookUpByPiiPostResponse @JvmOverloads constructor(
	val maxResults: Int? = null,
	val totalItems: Int,
	val items: List<LookUpByPiiResponseItem>
)
