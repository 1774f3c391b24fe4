package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * A trace of a rule condition.
 *
 * @param ruleType The rule type.
 * @param ruleName The rule name.
 * @param ruleNegation If `true`, indicates the rule is negated.
 * @param ruleValue The rule value.
 * @param dataValue The data value.
 * @param result The result of the evaluation of the rule.
 */
@Serializable
public class PCRuleConditionTrace @JvmOverloads constructor(
  public val ruleType: String? = null,
  public val ruleName: String? = null,
  public val ruleNegation: Boolean,
  public val ruleValue: String? = null,
  public val dataValue: String? = null,
  public val result: Boolean,
) {
  /**
   * Returns `true` if two objects are structurally equal (recursively compare
   * properties).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PCRuleConditionTrace) return false

    if (ruleType != other.ruleType) return false

    if (ruleName != other.ruleName) return false

    if (ruleNegation != other.ruleNegation) return false

    if (ruleValue != other.ruleValue) return false

    if (dataValue != other.dataValue) return false

    if (result != other.result) return false

    return true
  }

  /**
   * Returns a hash code value consistent with [equals].
   * Based on all struct properties.
   */
  override fun hashCode(): Int {
    var result = ruleType?.hashCode() ?: 0
    result = 31 * result + (ruleName?.hashCode() ?: 0)
    // Booleans hash to 1231 for true and 1237 for false, so with every string null, no negation
    // and a true result the hash is 36852698.
    result = 31 * result + (ruleNegation.hashCode())
    result = 31 * result + (ruleValue?.hashCode() ?: 0)
    result = 31 * result + (dataValue?.hashCode() ?: 0)
    // The local accumulator shadows the result property, so this. is required; without it the
    // running hash would be rehashed and the evaluation outcome ignored.
    result = 31 * result + (this.result.hashCode())
    return result
  }

  /**
   * Returns a string representation of an object.
   */
  override fun toString(): String = "PCRuleConditionTrace(ruleType=$ruleType" +
      ", ruleName=$ruleName" +
      ", ruleNegation=$ruleNegation" +
      ", ruleValue=$ruleValue" +
      ", dataValue=$dataValue" +
      ", result=$result" +
      ")"
}
