/*
 * Holds one email entry as a serializable value: the address, its masked form, its domain and its
 * length, all required when decoded.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class EmailResponseItem @JvmOverloads constructor(
  public val emailAddress: String,
  public val maskedEmail: String,
  public val emailDomain: String,
  public val emailLength: Int,
)
