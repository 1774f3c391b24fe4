/*
 * Serializable pair of required flags, sent and received; decoding fails if either is missing.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class UserFavoriteSummary @JvmOverloads constructor(
  val sent: Boolean,
  val received: Boolean
)
