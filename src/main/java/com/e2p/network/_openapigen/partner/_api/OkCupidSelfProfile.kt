/*
 * Serializable value holding an optional height and gender, both defaulting to null.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Serializable
data class OkCupidSelfProfile @JvmOverloads constructor(
  val height: Int? = null,
  val gender: Gender? = null,
)
