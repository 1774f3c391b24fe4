package home.nav

/**
 * One tab in the home navigation, identified by [id].
 */
sealed class HomeNavTab(val id: String) {
    data object Spotlight : HomeNavTab("Spotlight")

    data object Discovery : HomeNavTab("Discovery")

    /**
     * Every Swly instance has id "Swly", though equality still compares counts.
     */
    data class Swly(val counts: String?) : HomeNavTab("Swly")

    data object Events : HomeNavTab("Events")

    data class Inbox(val hasNewActivity: Boolean) : HomeNavTab("Inbox")

    data class Account(val accountThumbnailUrl: String) : HomeNavTab("Account")
}
