/*
 * Holds the viewing user's own age, height, optional gender and optional location. Equality,
 * hashing and the text form all use these four fields.
 */
package com.e2p.network._openapigen.okcupidpresentation._api


import com.e2p.network._openapigen.discoverv3._enum.Gender
/**
 * In serialized input, age and height are required, while gender and location may be omitted and
 * default to null.
 */
@kotlinx.serialization.Serializable
public class UserSummaryLookupSelfResponse @JvmOverloads constructor (
  public val age: Int,
  public val height: Int,
  public val gender: com.e2p.network._openapigen.discoverv3._enum.Gender? = null,
  public val location: com.e2p.network._openapigen.okcupidpresentation._api.UserSummaryLookupLocationResponse? = null,
) {

  /**
   * Two objects are equal only if all four fields match. A null gender or location equals only
   * another null.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
      if (other !is UserSummaryLookupSelfResponse) return false
      if (age != other.age) return false
      if (height != other.height) return false
      if (gender != other.gender) return false
      if (location != other.location) return false
      return true
  }

  /**
   * Starts from age, then multiplies by 31 and adds each later field, with null as 0. For example,
   * age 30, height 170 and nulls give 1100, 34100, 1057100.
   */
  public override fun hashCode(): Int {
    var __result = age
    __result = 31 * __result + height
    __result = 31 * __result + (gender?.hashCode() ?: 0)
    __result = 31 * __result + (location?.hashCode() ?: 0)
    return __result
  }

  public override fun toString(): String {
    val __age = age
    val __height = height
    val __gender = gender
    val __location = location
    return "UserSummaryLookupSelfResponse(age=${__age}, height=${__height}, gender=${__gender}, location=${__location})"
  }
}
