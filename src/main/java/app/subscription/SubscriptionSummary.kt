/*
 * The subscribed flag is private, while the IAB flag, entitled features and level are public.
 */
package app.subscription

data class SubscriptionSummary(
    private val isSubscribed: Boolean,
    val isIABSubscription: Boolean,
    val featuresEntitled: Set<SubscriptionFeature>,
    val subscriptionLevel: String = ""
)
