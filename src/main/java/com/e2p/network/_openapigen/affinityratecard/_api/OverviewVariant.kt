package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * An overview variant.
 *
 * @param name The variant name.
 * @param rules The conditions of the variant.
 * @param preview The interstitial preview.
 */
@Serializable
public class OverviewVariant @JvmOverloads constructor(
  public val name: String? = null,
  public val rules: List<OverviewCondition>? = null,
  public val preview: InterstitialResponse? = null,
) {
  /**
   * Returns `true` if two objects are structurally equal (recursively compare
   * properties).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is OverviewVariant) return false

    if (name != other.name) return false

    // List equality compares elements in order, so the same conditions reordered make variants
    // unequal, and a null list never equals an empty one.
    if (rules != other.rules) return false

    if (preview != other.preview) return false

    return true
  }

  /**
   * Returns a hash code value consistent with [equals].
   * Based on all struct properties.
   */
  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    // A null list adds 0 but an empty list adds 1, so null and empty stay distinct here too.
    result = 31 * result + (rules?.hashCode() ?: 0)
    result = 31 * result + (preview?.hashCode() ?: 0)
    return result
  }

  /**
   * Returns a string representation of an object.
   */
  override fun toString(): String = "OverviewVariant(name=$name" +
      ", rules=$rules" +
      ", preview=$preview" +
      ")"
}
