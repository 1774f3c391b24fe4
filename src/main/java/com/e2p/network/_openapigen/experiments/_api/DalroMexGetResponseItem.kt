/*
 * Holds one item of experiment data as a kotlinx.serialization class with a name, an in-test flag,
 * a variant name, a log flag and an optional exposure token, all compared by value.
 */
package com.e2p.network._openapigen.experiments._api

import kotlinx.serialization.Serializable

@Serializable
public class DalroMexGetResponseItem @JvmOverloads constructor(
  public val name: String,
  public val isInTest: Boolean,
  public val variantName: String,
  public val log: Boolean,
  public val exposureToken: String? = null,
) {
  /**
   * Compares all five fields in declaration order and returns false at the first mismatch; the
   * identity check skips the field work when both sides are the same object.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DalroMexGetResponseItem) return false
    if (name != other.name) return false
    if (isInTest != other.isInTest) return false
    if (variantName != other.variantName) return false
    if (log != other.log) return false
    if (exposureToken != other.exposureToken) return false
    return true
  }

  /**
   * Folds each field into the result with multiplier 31, so items that are equal under equals
   * always share a hash.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + isInTest.hashCode()
    result = 31 * result + variantName.hashCode()
    result = 31 * result + log.hashCode()
    // A null token adds 0, so it still shifts the hash through the earlier multiplications.
    result = 31 * result + (exposureToken?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "DalroMexGetResponseItem(name=$name, isInTest=$isInTest, variantName=$variantName, log=$log, exposureToken=$exposureToken)"
}
