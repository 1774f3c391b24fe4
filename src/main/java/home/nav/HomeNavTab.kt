/*
 * Models each home navigation tab as a sealed subtype with a fixed string id; the Swly, Inbox and
 * Account tabs also carry per-tab display data.
 */
package home.nav

/**
 * One tab in the home navigation, identified by [id].
 */
sealed class HomeNavTab(val id: String) {
    data object SpotlightTab : HomeNavTab("Spotlight")

    data object DiscoveryTab : HomeNavTab("Discovery")

    data class SwlyTab(val counts: String?) : HomeNavTab("Swly")

    data object EventsTab : HomeNavTab("Events")

    data class InboxTab(val hasNewActivity: Boolean) : HomeNavTab("Inbox")

    data class AccountTab(val accountThumbnailUrl: String) : HomeNavTab("Account")
}
