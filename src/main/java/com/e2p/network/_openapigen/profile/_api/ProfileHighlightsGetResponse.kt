/*
 * Serializable response for the profile highlights call: a required total count plus optional
 * maxResults and item list. Equals, hashCode and toString work on the values of all three fields.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
public class ProfileHighlightsGetResponse @JvmOverloads constructor(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<ProfileHighlightsGetResponseItem>? = null,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ProfileHighlightsGetResponse) {
      return false
    }

    if (maxResults != other.maxResults) {
      return false
    }

    if (totalItems != other.totalItems) {
      return false
    }

    if (items != other.items) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    // A null maxResults starts the hash at 0. Each later field is folded in with the factor 31, so
    // instances that equals treats as equal hash alike.
    var result = maxResults?.hashCode() ?: 0
    result = 31 * result + totalItems.hashCode()
    result = 31 * result + (items?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
    "ProfileHighlightsGetResponse(maxResults=${maxResults}, totalItems=${totalItems}, items=${items})"
}
