package analytics

/**
 * Keys and values of the extra data that goes with an analytics event. The strings are the ones
 * the trackers match on (PmApiEventTracker2 reads "PageIdentifier"; FirebaseEventNameMapper tells a
 * subscription purchase by the value "subscription").
 */
object AnalyticsKeys {
    const val PAGE_IDENTIFIER = "PageIdentifier"
    const val VALUE_SUBSCRIPTION = "subscription"
}
