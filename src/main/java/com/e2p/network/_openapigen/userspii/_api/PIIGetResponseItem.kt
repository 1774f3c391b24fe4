/*
 * Serializable PII entry for one user: userId is required, while email, phone number and username
 * default to null when absent.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public data class PIIGetResponseItem @JvmOverloads constructor(
  public val userId: Int,
  public val email: EmailResponseItem? = null,
  public val phoneNumber: PhoneNumberResponseItem? = null,
  public val username: UsernameResponseItem? = null,
)
