/*
 * Holds a seek range for a user summary lookup: lower and upper age bounds, an optional gender and
 * location, and a radius. The equality, hash and text methods all use the same five fields, in
 * declaration order.
 */
package com.e2p.network._openapigen.okcupidpresentation._api


import com.e2p.network._openapigen.presentation._enum.SeekGender
/**
 * For kotlinx.serialization, lAge, uAge and withinRadius have no defaults and must be present in
 * input, while gender and location may be absent and become null.
 */
@kotlinx.serialization.Serializable
public class UserSummaryLookupSeekResponse @JvmOverloads constructor (
  public val lAge: Int,
  public val uAge: Int,
  public val gender: com.e2p.network._openapigen.presentation._enum.SeekGender? = null,
  public val location: com.e2p.network._openapigen.okcupidpresentation._api.UserSummaryLookupLocationResponse? = null,
  public val withinRadius: Int,
) {

  /**
   * Checks identity first, then type, then each field. Two nulls compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
      if (other !is UserSummaryLookupSeekResponse) return false
      if (lAge != other.lAge) return false
      if (uAge != other.uAge) return false
      if (gender != other.gender) return false
      if (location != other.location) return false
      if (withinRadius != other.withinRadius) return false
      return true
  }

  /**
   * Folds fields with multiplier 31, with null as 0, so objects equal under equals hash alike. For
   * example, lAge 18, uAge 30, nulls and radius 0 give 588, 18228, 565068, 17517108. Int overflow
   * wraps.
   */
  public override fun hashCode(): Int {
    var __result = lAge
    __result = 31 * __result + uAge
    __result = 31 * __result + (gender?.hashCode() ?: 0)
    __result = 31 * __result + (location?.hashCode() ?: 0)
    __result = 31 * __result + withinRadius
    return __result
  }

  public override fun toString(): String {
    val __lAge = lAge
    val __uAge = uAge
    val __gender = gender
    val __location = location
    val __withinRadius = withinRadius
    return "UserSummaryLookupSeekResponse(lAge=${__lAge}, uAge=${__uAge}, gender=${__gender}, location=${__location}, withinRadius=${__withinRadius})"
  }
}
