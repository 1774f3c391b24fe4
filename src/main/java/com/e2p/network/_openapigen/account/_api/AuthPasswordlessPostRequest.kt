/*
 * Serializable request body with an optional ticket and associated key, both null by default;
 * equals, hashCode and toString are written by hand over both fields, so two instances compare by
 * value.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public class AuthPasswordlessPostRequest @JvmOverloads constructor(
  public val ticket: String? = null,
  public val associatedKey: String? = null,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthPasswordlessPostRequest) return false
    if (ticket != other.ticket) return false
    if (associatedKey != other.associatedKey) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null field hashes as 0, so the result is 31 * ticketHash + keyHash.
    var result = (ticket?.hashCode() ?: 0)
    result = 31 * result + (associatedKey?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "AuthPasswordlessPostRequest(ticket=$ticket, associatedKey=$associatedKey)"
}
