/*
 * Serializable response body carrying an optional salted hashed value, which defaults to null.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class EmailsPostResponse @JvmOverloads constructor(
  val saltedHashedValue: String? = null
)
