/*
 * Carries the count of unactivated super likes, which decodes to null when the field is missing
 * from the input.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

/**
 * Super like purchase status
 */
@Serializable
data class SuperLikePurchaseStatus(
  val totalUnactivatedCount: Int? = null,
) {
  companion object
}
