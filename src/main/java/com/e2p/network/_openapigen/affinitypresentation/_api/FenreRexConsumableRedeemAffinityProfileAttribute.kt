/*
 * Holds one profile attribute as a kotlinx.serialization DTO: id and displayOrder are required,
 * the other seven fields default to null, and @JvmOverloads gives Java callers shorter
 * constructors. Equality, hashing and the string form are written by hand over the same nine
 * fields, so instances built from equal data compare equal and hash alike as map keys.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import kotlinx.serialization.Serializable

/**
 * Profile attribute entity DTO
 */
@Serializable
public class FenreRexConsumableRedeemAffinityProfileAttribute @JvmOverloads constructor(
  public val id: Int,
  public val text: String? = null,
  public val category: ProfileAttributeCategory? = null,
  public val displayOrder: Int,
  public val icons: List<String>? = null,
  public val responses: List<FenreRexConsumableRedeemAffinityProfileAttributeResponse>? =
      null,
  public val isPublicVisible: Boolean? = null,
  public val measurementSystem: MeasurementSystem? = null,
  public val contextTrackingId: String? = null,
) {
  /**
   * Two attributes are equal only when all nine fields match; list fields compare element by
   * element in order, and responses elements rely on their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FenreRexConsumableRedeemAffinityProfileAttribute) return false

    if (id != other.id) return false
    if (text != other.text) return false
    if (category != other.category) return false
    if (displayOrder != other.displayOrder) return false
    if (icons != other.icons) return false
    if (responses != other.responses) return false
    if (isPublicVisible != other.isPublicVisible) return false
    if (measurementSystem != other.measurementSystem) return false
    if (contextTrackingId != other.contextTrackingId) return false

    return true
  }

  /**
   * Folds fields in declaration order with multiplier 31, a null adding 0; for id=1, text and
   * category null, displayOrder=2 the steps give 1, 31, 961, 29793, and later steps may overflow
   * Int, which wraps silently.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + (text?.hashCode() ?: 0)
    result = 31 * result + (category?.hashCode() ?: 0)
    result = 31 * result + displayOrder
    result = 31 * result + (icons?.hashCode() ?: 0)
    result = 31 * result + (responses?.hashCode() ?: 0)
    result = 31 * result + (isPublicVisible?.hashCode() ?: 0)
    result = 31 * result + (measurementSystem?.hashCode() ?: 0)
    result = 31 * result + (contextTrackingId?.hashCode() ?: 0)
    return result
  }

  /**
   * Null fields print as "null".
   */
  override fun toString(): String =
      "FenreRexConsumableRedeemAffinityProfileAttribute(id=" + id + ", text=" + text +
          ", category=" + category + ", displayOrder=" + displayOrder + ", icons=" + icons +
          ", responses=" + responses + ", isPublicVisible=" + isPublicVisible +
          ", measurementSystem=" + measurementSystem + ", contextTrackingId=" + contextTrackingId +
          ")"
}
