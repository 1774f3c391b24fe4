/*
 * Serializable data class for one essay, holding its attribute type, primary-essay flag, text,
 * approval status and tracking id.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AttributeType
import com.e2p.network._openapigen.affinitypresentation._enum.UsersFullProfileEssayApprovalStatus
import kotlinx.serialization.Serializable

@Serializable
public data class EssayResponse @JvmOverloads constructor(
  public val attributeType: AttributeType? = null,
  public val isPrimaryEssay: Boolean,
  public val text: String? = null,
  public val approvalStatus: UsersFullProfileEssayApprovalStatus? = null,
  public val contextTrackingId: String? = null
)
