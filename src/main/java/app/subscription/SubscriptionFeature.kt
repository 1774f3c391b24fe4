package app.subscription

/**
 * Features a subscription entitles; [key] is the feature's name in the features-status response
 * (the same names MemberFeature uses).
 */
enum class SubscriptionFeature(val key: String) {
    AdvancedFilters("AdvancedFilters"),
    AdvancedSeekFilters("AdvancedSeekFilters"),
    InterestReceived("InterestReceived"),
    ReadReceipt("ReadReceipt"),
}
