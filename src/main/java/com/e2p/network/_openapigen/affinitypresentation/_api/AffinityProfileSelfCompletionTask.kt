/*
 * Describes one self-completion task for JSON decoding; every field is nullable and defaults to
 * null, so missing keys still decode.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AffinityProfileSelfCompletionTaskType
import kotlinx.serialization.Serializable

@Serializable
data class AffinityProfileSelfCompletionTask(
  val type: AffinityProfileSelfCompletionTaskType? = null,
  val title: String? = null,
  val description: String? = null,
  val linksTo: String? = null,
  val icon: String? = null
)
