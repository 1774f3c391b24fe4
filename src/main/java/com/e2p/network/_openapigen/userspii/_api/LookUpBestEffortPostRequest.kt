/*
 * Serializable request holding a required list of lookup items and an optional result cap.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class LookUpBestEffortPostRequest @JvmOverloads constructor(
  val items: List<LookUpBestEffortPostRequestItem>,
  val maxResults: Int? = null
)
