/*
 * Serializable pick entry: a required user id and a trackingId that defaults to null when omitted.
 */
package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

@Serializable
data class ExpertPickSearchResponseItem @JvmOverloads constructor (
  val pickedUserId: String,
  val trackingId: String? = null
)
