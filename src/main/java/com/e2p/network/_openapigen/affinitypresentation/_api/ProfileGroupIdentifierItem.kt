/*
 * Pairs a required integer id with an optional name for kotlinx serialization, comparing, hashing
 * and printing by both fields.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable public class ProfileGroupIdentifierItem @JvmOverloads constructor(
  public val name: String? = null,
  public val id: Int,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileGroupIdentifierItem) return false
    if (name != other.name) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Takes the name's hash, 0 when null, times 31, plus id; e.g. a null name with id 5 gives 5.
   */
  public override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    result = 31 * result + id
    return result
  }

  public override fun toString(): String = "ProfileGroupIdentifierItem(name=$name, " +
      "id=$id)"
}
