/*
 * Pairs a user ID with a paid-member flag, and can be serialized both by kotlinx.serialization and
 * by Java serialization.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

/**
 * Subscription status of a user.
 */
@Serializable
data class SubscriptionStatus(
  val userId: String,
  val isPaidMember: Boolean,
) : java.io.Serializable {
  companion object
}
