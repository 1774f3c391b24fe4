/*
 * Serializable payload pairing a userId with a list of pick entries, which defaults to null when
 * omitted.
 */
package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

@Serializable
data class ExpertPicksGenerateResponse @JvmOverloads constructor (
  val userId: String,
  val items: List<ExpertPickSearchResponseItem>? = null
)
