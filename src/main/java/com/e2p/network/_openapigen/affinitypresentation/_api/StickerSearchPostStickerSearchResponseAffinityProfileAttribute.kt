/*
 * Holds one profile attribute from a sticker search response as a serializable value with
 * value-based equality, hashing and a readable string form over all nine properties. Only id and
 * displayOrder are required; every other property is nullable and defaults to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer requires id and displayOrder when decoding; other properties fall back to
 * null when absent.
 */
@Serializable
public class StickerSearchPostStickerSearchResponseAffinityProfileAttribute @JvmOverloads constructor(
  public val id: Int,
  public val text: String? = null,
  public val category: ProfileAttributeCategory? = null,
  public val displayOrder: Int,
  public val icons: List<String>? = null,
  public val responses: List<StickerSearchPostStickerSearchResponseAffinityProfileAttributeResponse>?
      = null,
  public val isPublicVisible: Boolean? = null,
  public val measurementSystem: MeasurementSystem? = null,
  public val contextTrackingId: String? = null,
) {
  /**
   * Every property is compared, so two instances are equal only if all nine match; lists compare
   * by their elements.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StickerSearchPostStickerSearchResponseAffinityProfileAttribute) return false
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
   * Folds properties in declaration order with multiplier 31, with null counting as 0; for id=1
   * and text=null the first two steps give 1*31+0=31. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = id
    result = result * 31 + (text?.hashCode() ?: 0)
    result = result * 31 + (category?.hashCode() ?: 0)
    result = result * 31 + displayOrder
    result = result * 31 + (icons?.hashCode() ?: 0)
    result = result * 31 + (responses?.hashCode() ?: 0)
    result = result * 31 + (isPublicVisible?.hashCode() ?: 0)
    result = result * 31 + (measurementSystem?.hashCode() ?: 0)
    result = result * 31 + (contextTrackingId?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists and nested responses print through their own toString.
   */
  override fun toString(): String =
      "StickerSearchPostStickerSearchResponseAffinityProfileAttribute(id=$id, text=$text, " +
      "category=$category, displayOrder=$displayOrder, icons=$icons, responses=$responses, " +
      "isPublicVisible=$isPublicVisible, measurementSystem=$measurementSystem, " +
      "contextTrackingId=$contextTrackingId)"
}
