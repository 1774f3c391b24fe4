/*
 * Models the JSON body of the voicemails GET: an optional result limit, a required total count and
 * an optional item list.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class VoicemailsCollectionResponseOfVoicemailsGetResponseItem @JvmOverloads constructor(
	@SerialName("maxResults")
	public val maxResults: kotlin.Int? = null,
	@SerialName("totalItems")
	public val totalItems: kotlin.Int,
	@SerialName("items")
	public val items: kotlin.collections.List<VoicemailsGetResponseItem>? = null,
)
