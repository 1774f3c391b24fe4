/*
 * Models one profile essay entry for kotlinx serialization, with equality, hashing and text form
 * all built over the same five fields. Only isPrimaryEssay lacks a default, so every caller must
 * supply it.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AttributeType
import com.e2p.network._openapigen.affinitypresentation._enum.UsersFullProfileEssayApprovalStatus
import kotlinx.serialization.Serializable

@Serializable public class ProfileEssayResponse @JvmOverloads constructor(
  public val attributeType: AttributeType? = null,
  public val isPrimaryEssay: Boolean,
  public val text: String? = null,
  public val approvalStatus: UsersFullProfileEssayApprovalStatus? = null,
  public val contextTrackingId: String? = null,
) {
  /**
   * Two instances are equal only when all five fields match, with null matching only null.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileEssayResponse) return false
    if (attributeType != other.attributeType) return false
    if (isPrimaryEssay != other.isPrimaryEssay) return false
    if (text != other.text) return false
    if (approvalStatus != other.approvalStatus) return false
    if (contextTrackingId != other.contextTrackingId) return false
    return true
  }

  /**
   * Folds each field in declaration order with multiplier 31, counting null as 0, so equal objects
   * hash alike; e.g. all nulls with isPrimaryEssay false gives 36851467.
   */
  public override fun hashCode(): Int {
    var result = attributeType?.hashCode() ?: 0
    result = 31 * result + isPrimaryEssay.hashCode()
    result = 31 * result + (text?.hashCode() ?: 0)
    result = 31 * result + (approvalStatus?.hashCode() ?: 0)
    result = 31 * result + (contextTrackingId?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "ProfileEssayResponse(attributeType=$attributeType, " +
      "isPrimaryEssay=$isPrimaryEssay, " +
      "text=$text, " +
      "approvalStatus=$approvalStatus, " +
      "contextTrackingId=$contextTrackingId)"
}
