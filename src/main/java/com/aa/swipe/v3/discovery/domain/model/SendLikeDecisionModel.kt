/*
 * Gathers a profile, a super-like flag, a tracking id, an analytics element with its index and a
 * flow type as required fields. Every other field defaults to null or false, so callers pass only
 * the context that applies.
 */
package com.aa.swipe.v3.discovery.domain.model

import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericProfile
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.InterestData
import app.discovery.sections.ProfilePhotoSource
import app.discovery.suggestion.FlowType

/**
 * contextTrackingId has no default, so it must be passed even though it may be null.
 */
data class SendLikeDecisionModel(
    val profile: GenericProfile,
    val isSuperLike: Boolean,
    val contextTrackingId: String?,
    val analyticEventElement: String,
    val analyticEventElementIndex: Int,
    val flowType: FlowType,
    val profileDomain: DiscoveryDomainProfile? = null,
    val item: ProfilePhotoSource? = null,
    val photoItem: GenericPhotoItem? = null,
    val promptItem: GenericTextPromptItem? = null,
    val interest: InterestData? = null,
    val isFromSuperLikeUpsell: Boolean = false,
    val adContext: DecisionAdContext? = null
)
