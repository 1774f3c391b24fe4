/*
 * Carries one user's full profile as a kotlinx.serialization model, built around a user id with
 * profile, attribute and essay data for the user and for whom they seek, plus queue, approval,
 * distance and passport-mode status.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.account._enum.UserProfileApprovalStatus
import com.e2p.network._openapigen.presentation._enum.UsersFullProfileProfileQueueStatus
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UsersFullProfileGetResponse @JvmOverloads constructor(
    val userId: String,

    val firstName: String? = null,

    @Serializable(with = InstantSerializer::class)
    val profileUpdateDt: Instant? = null,

    // Self section
    val selfProfile: UsersFullProfileFullSelfProfileGetResponse? = null,

    val selfAttributes: List<UsersFullProfileSelfAttributesGetResponseItem>? = null,

    val selfEssays: List<UsersFullProfileSelfEssaysGetResponseItem>? = null,

    val selfPendingEssays: List<UsersFullProfileSelfEssaysGetResponseItem>? = null,

    val selfTrendingEssays: List<UsersFullProfileSelfConfiguredEssaysGetResponseItem>? = null,

    val selfPendingTrendingEssays: List<UsersFullProfileSelfConfiguredEssaysGetResponseItem>? = null,

    // Seek section
    val seekProfile: UsersFullProfileFullSeekProfileGetResponse? = null,

    val seekAttributes: List<UsersFullProfileSeekAttributesGetResponseItem>? = null,

    // Status fields
    val profileQueueStatus: UsersFullProfileProfileQueueStatus? = null,

    val profileApprovalStatus: UserProfileApprovalStatus? = null,

    val hasUpgradedEnhancedInterests: Boolean,

    val distance: Double? = null,

    val passportMode: Boolean? = null
)
