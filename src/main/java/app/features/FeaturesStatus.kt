/*
 * Immutable value grouping subscription summary, boost and likes-plus count, with generated
 * equality.
 */
package app.features

import app.boost.model.Boost
import app.subscription.SubscriptionSummary
import superlike.model.LikesPlusCount

data class FeaturesStatus(
    val subscriptionSummary: SubscriptionSummary,
    val boost: Boost,
    val galteRex: LikesPlusCount,
)
