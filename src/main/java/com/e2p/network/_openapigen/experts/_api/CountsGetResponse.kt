/*
 * Holds a total count and a new count, both required when decoded.
 */
package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

@Serializable
public data class CountsGetResponse @JvmOverloads constructor(
  val totalCount: Int,
  val newCount: Int
)
