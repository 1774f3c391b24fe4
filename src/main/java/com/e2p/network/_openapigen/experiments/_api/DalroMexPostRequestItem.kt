/*
 * Carries one item of experiment event data as a kotlinx.serialization class, with value-based
 * equals, hashCode and toString over all six fields.
 */
package com.e2p.network._openapigen.experiments._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public class DalroMexPostRequestItem @JvmOverloads constructor(
  public val testName: String,
  public val eventName: String,
  @Serializable(with = InstantSerializer::class)
  public val testDateUtc: Instant? = null,
  public val authToken: String,
  public val variantName: String,
  public val isInTest: Boolean? = null,
) {
  /**
   * Same pattern as the field order: identity first, then each field, with nullable date and flag
   * compared so that null equals only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DalroMexPostRequestItem) return false
    if (testName != other.testName) return false
    if (eventName != other.eventName) return false
    if (testDateUtc != other.testDateUtc) return false
    if (authToken != other.authToken) return false
    if (variantName != other.variantName) return false
    if (isInTest != other.isInTest) return false
    return true
  }

  /**
   * Combines fields with multiplier 31 in the same order equals checks them, keeping equal items
   * at equal hashes.
   */
  override fun hashCode(): Int {
    var result = testName.hashCode()
    result = 31 * result + eventName.hashCode()
    // Null date or null flag contributes 0, so null and a value whose hash is 0 collide without
    // breaking equality.
    result = 31 * result + (testDateUtc?.hashCode() ?: 0)
    result = 31 * result + authToken.hashCode()
    result = 31 * result + variantName.hashCode()
    result = 31 * result + (isInTest?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "DalroMexPostRequestItem(testName=$testName, eventName=$eventName, testDateUtc=$testDateUtc, authToken=$authToken, variantName=$variantName, isInTest=$isInTest)"
}
