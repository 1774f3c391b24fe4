/*
 * Serializable value pairing an attribute type with an optional list of answer ids. Equality, hash
 * and string form cover both fields, so instances with the same values compare equal.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
public class ProfileAttribute @JvmOverloads constructor(
  public val attributeType: Int,
  public val answerIds: List<Int>? = null,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ProfileAttribute) {
      return false
    }

    if (attributeType != other.attributeType) {
      return false
    }

    if (answerIds != other.answerIds) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    var result = attributeType.hashCode()
    // A null answerIds list hashes as 0, matching equals, where two nulls count as equal.
    result = 31 * result + (answerIds?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
    "ProfileAttribute(attributeType=${attributeType}, answerIds=${answerIds})"
}
