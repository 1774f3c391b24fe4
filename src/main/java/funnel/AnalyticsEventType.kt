/*
 * Pairs each funnel step with the flow it belongs to and with the step name sent for it; the
 * nested Flow enum holds each flow's name.
 */
package funnel

/**
 * The steps of the app's funnels, sent by AnalyticsTracker.sendFunnelStep as FUNNEL_STEP events
 * with the step's flow ("flow") and name ("step").
 */
enum class AnalyticsEventType(val flow: Flow, val stepName: String) {
    /**
     * A step is identified by its flow plus its stepName; for example, OnboardingSignIn gives
     * onboarding and sign_in.
     */
    OnboardingSignIn(Flow.Onboarding, "sign_in"),
    OnboardingSmsAuth(Flow.Onboarding, "sms_auth"),
    OnboardingPhotoUpload(Flow.Onboarding, "photo_upload"),
    OnboardingCoreValues(Flow.Onboarding, "core_values"),
    OnboardingRegistrationComplete(Flow.Onboarding, "registration_complete"),
    MonetizationUpsellShown(Flow.Monetization, "upsell_shown"),
    MonetizationRateCardImpression(Flow.Monetization, "rate_card_impression"),
    MonetizationCheckoutStarted(Flow.Monetization, "checkout_started"),
    MonetizationPurchaseComplete(Flow.Monetization, "purchase_complete"),
    EngagementSwiper(Flow.Engagement, "swiper"),
    EngagementDiscovery(Flow.Engagement, "discovery"),
    EngagementMatch(Flow.Engagement, "match"),
    EngagementConversation(Flow.Engagement, "conversation"),
    EngagementInbox(Flow.Engagement, "inbox");

    /**
     * Three flows group the fourteen steps: five onboarding, four monetization and five
     * engagement.
     */
    enum class Flow(val flowName: String) {
        Onboarding("onboarding"),
        Monetization("monetization"),
        Engagement("engagement"),
    }
}
