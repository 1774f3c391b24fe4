/*
 * Holds a serializable matches response body whose paged matches may be absent, in which case they
 * default to null.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class OkCupidMatchesGetResponse @JvmOverloads constructor(
  val matches: OkCupidPagedMatchResponse? = null,
)
