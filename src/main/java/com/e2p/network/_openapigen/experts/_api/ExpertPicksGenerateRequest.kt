/*
 * Serializable payload holding a single required userId string.
 */
package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

@Serializable
data class ExpertPicksGenerateRequest @JvmOverloads constructor (
  val userId: String
)
