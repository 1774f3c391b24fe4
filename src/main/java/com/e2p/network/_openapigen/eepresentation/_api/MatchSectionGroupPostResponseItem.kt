/*
 * Holds one group of matches from a section-group POST response, with optional type, title,
 * subtext, match list and paging cursor, plus a required section count and more-results flag.
 * Equality, hashing and text form are written by hand over all seven fields, so instances behave
 * as values.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesBySectionGroupMatchSectionGroup
import kotlinx.serialization.Serializable

/**
 * When decoding, sectionCount and hasMoreResults have no defaults and must be present; the
 * nullable fields fall back to null when absent.
 */
@Serializable
class MatchSectionGroupPostResponseItem @JvmOverloads constructor(
  val type: G4InteractionProxyMatchesBySectionGroupMatchSectionGroup? = null,
  val sectionCount: Int,
  val title: String? = null,
  val subtext: String? = null,
  val matches: List<MatchesGetResponseItem>? = null,
  val nextCursor: String? = null,
  val hasMoreResults: Boolean

) {
  /**
   * Fields are compared in declaration order, stopping at the first difference; matches are
   * compared element by element.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchSectionGroupPostResponseItem) return false

    if (type != other.type) return false
    if (sectionCount != other.sectionCount) return false
    if (title != other.title) return false
    if (subtext != other.subtext) return false
    if (matches != other.matches) return false
    if (nextCursor != other.nextCursor) return false
    if (hasMoreResults != other.hasMoreResults) return false

    return true
  }

  /**
   * Fields are folded in with multiplier 31 and nulls count as 0, so objects that are equal here
   * always hash alike.
   */
  override fun hashCode(): Int {
    var result = type?.hashCode() ?: 0
    result = 31 * result + (sectionCount.hashCode())
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (subtext?.hashCode() ?: 0)
    result = 31 * result + (matches?.hashCode() ?: 0)
    result = 31 * result + (nextCursor?.hashCode() ?: 0)
    result = 31 * result + (hasMoreResults?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MatchSectionGroupPostResponseItem(type=$type, sectionCount=$sectionCount, title=$title, subtext=$subtext, matches=$matches, nextCursor=$nextCursor, hasMoreResults=$hasMoreResults)"
  }

}
