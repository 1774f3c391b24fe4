/*
 * Serializable brand record; id and isCrossBrand are required, name defaults to null.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class Brand @JvmOverloads constructor(
  val id: Int,
  val name: String? = null,
  val isCrossBrand: Boolean,
)
