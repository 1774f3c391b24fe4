package app.features

import app.boost.model.Boost
import app.subscription.SubscriptionSummary
import app.galterex.LikesPlusCount

/**
 * Equality and copy() cover all three fields together.
 */
data class FeaturesStatus(
    val subscriptionSummary: SubscriptionSummary,
    val boost: Boost,
    val galteRex: LikesPlusCount,
)
