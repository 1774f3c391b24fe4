/*
 * Serializable response body with a nullable token, a required userId and a required two-factor
 * flag; the last two have no defaults, so kotlinx.serialization fails decoding when either is
 * missing, while a missing token decodes as null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public class AuthPasswordlessPostResponse @JvmOverloads constructor(
  public val token: String? = null,
  public val userId: String,
  public val is2faRequired: Boolean,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthPasswordlessPostResponse) return false
    if (token != other.token) return false
    if (userId != other.userId) return false
    if (is2faRequired != other.is2faRequired) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = (token?.hashCode() ?: 0)
    result = 31 * result + (userId.hashCode())
    // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false.
    result = 31 * result + (is2faRequired.hashCode())
    return result
  }

  public override fun toString(): String =
      "AuthPasswordlessPostResponse(token=$token, userId=$userId, is2faRequired=$is2faRequired)"
}
