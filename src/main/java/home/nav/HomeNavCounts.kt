package home.nav

/**
 * Counts for the home navigation.
 *
 * - [swly] is the optional text for the Swly tab.
 * - [hasNewInboxActivity] tells whether the Inbox tab has new activity.
 */
data class HomeNavCounts(
    val swly: String? = null,
    val hasNewInboxActivity: Boolean = false,
)
