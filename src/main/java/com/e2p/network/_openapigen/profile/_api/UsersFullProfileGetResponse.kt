/*
 * Models a user's full-profile response for kotlinx.serialization: self and seek profiles,
 * attribute lists, published, pending and trending essays, queue and approval status, distance and
 * passport flag. Every field except userId and hasUpgradedEnhancedInterests defaults to null, so
 * absent JSON keys decode without error. profileUpdateDt is converted by InstantSerializer.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.account._enum.UserProfileApprovalStatus
import com.e2p.network._openapigen.profile._enum.UsersFullProfileProfileQueueStatus
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class UsersFullProfileGetResponse @JvmOverloads constructor(
  public val userId: String,
  public val firstName: String? = null,
  @Serializable(with = InstantSerializer::class)
  public val profileUpdateDt: Instant? = null,
  public val selfProfile: UsersFullProfileFullSelfProfileGetResponse? = null,
  public val selfAttributes: List<UsersFullProfileSelfAttributesGetResponseItem>? = null,
  public val selfEssays: List<UsersFullProfileSelfEssaysGetResponseItem>? = null,
  public val selfPendingEssays: List<UsersFullProfileSelfEssaysGetResponseItem>? = null,
  public val selfTrendingEssays: List<UsersFullProfileSelfConfiguredEssaysGetResponseItem>? = null,
  public val selfPendingTrendingEssays: List<UsersFullProfileSelfConfiguredEssaysGetResponseItem>?
      = null,
  public val seekProfile: UsersFullProfileFullSeekProfileGetResponse? = null,
  public val seekAttributes: List<UsersFullProfileSeekAttributesGetResponseItem>? = null,
  public val profileQueueStatus: UsersFullProfileProfileQueueStatus? = null,
  public val profileApprovalStatus: UserProfileApprovalStatus? = null,
  public val hasUpgradedEnhancedInterests: Boolean,
  public val distance: Double? = null,
  public val passportMode: Boolean? = null,
)
