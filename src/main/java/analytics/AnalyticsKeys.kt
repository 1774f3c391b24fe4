package analytics

/**
 * Keys and values of the extra data that goes with an analytics event. The strings are the ones
 * the trackers match on (PmApiEventTracker2 reads "PageIdentifier"; FirebaseEventNameMapper tells a
 * subscription purchase by the value "subscription").
 */
object AnalyticsKeys {
    const val PAGE_IDENTIFIER = "PageIdentifier"
    const val VALUE_SUBSCRIPTION = "subscription"
    const val VALUE_CONSUMABLE = "consumable"

    // Keys of the app's own events (launch, screens, games, likes navigation), in the same form
    const val ORIGIN = "Origin"
    const val RESPONSE_CODE = "ResponseCode"
    const val USER_ID = "UserId"
    const val DISPLAYED_USER_ID = "DisplayedUserId"
    const val SCREEN_ID = "ScreenId"
    const val GAME_ID = "GameId"
    const val SURVEY_ID = "SurveyId"
    const val GAME_INTERSTITIAL_TYPE = "GameInterstitialType"
    const val SEE_WHO_LIKED_YOU_NAVIGATION_COUNT = "SeeWhoLikedYouNavigationCount"
    const val SEE_WHO_LIKED_YOU_NAVIGATION_DISPLAY_STATUS = "SeeWhoLikedYouNavigationDisplayStatus"
    const val SWIPE_RESPONSE = "SwipeResponse"
    const val AUTHENTICATED = "Authenticated"
    const val CREDITCARD_ENABLED = "CreditCardEnabled"
    const val ENABLED = "Enabled"

    // Subscription rate card purchase events (SubscribeViewModel): the rate card impression the
    // purchase came from, the billing error's message, and the kind of purchase
    const val RATE_CARD_IMPRESSION_ID = "RateCardImpressionId"
    const val ERROR_MESSAGE = "ErrorMessage"
    const val PURCHASE_TYPE = "PurchaseType"

    // Billing events (BillingManager): the Play purchase token and a free-text detail
    const val PURCHASE_TOKEN = "PurchaseToken"
    const val INFO = "Info"

    // SWLY filters (SwlyFiltersViewModel): the global filter's bounds, named as the received-pending
    // search takes them, and the tapped category
    const val SWLY_GLOBAL_FILTER_MIN_AGE = "MinAge"
    const val SWLY_GLOBAL_FILTER_MAX_AGE = "MaxAge"
    const val SWLY_GLOBAL_FILTER_DISTANCE = "MaxDistance"
    const val SWLY_FILTERS_CATEGORY = "FilterCategory"
}
