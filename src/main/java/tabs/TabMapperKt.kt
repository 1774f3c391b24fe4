/*
 * Turns each home navigation tab model into the TabItem that the tab bar draws, pairing it with
 * its route and its icon, active icon and label resources. The id is always carried over
 * unchanged. Dynamic state, such as the Swly counts, the Inbox new-activity flag and the account
 * thumbnail, is copied from the source tab.
 */
package tabs

import com.aa.swipe.R
import com.aa.swipe.events.view.EventsListRoute
import com.aa.swipe.v3.account.AccountRoute
import com.aa.swipe.v3.discovery.presentation.routes.DiscoveryRoute
import com.aa.swipe.v3.inbox.InboxRoute
import com.aa.swipe.v3.spotlight.SpotlightRoute
import com.aa.swipe.v3.swly.SwlyRoute

/**
 * For example, an InboxTab with hasNewActivity true becomes an ActivityTab on InboxRoute with
 * ic_inbox, ic_inbox_active and tab_inbox, with that flag still true.
 */
fun home.nav.HomeNavTab.toTabItem(): TabItem {
    // The when is returned as a value with no else branch, so a new HomeNavTab subtype will not
    // compile until it gets a branch here.
    return when (this) {
        is home.nav.HomeNavTab.DiscoveryTab -> TabItem.DefaultTab(
            id = id,
            route = DiscoveryRoute,
            icon = R.drawable.ic_home,
            selectedIcon = R.drawable.ic_home_active,
            label = R.string.tab_discovery
        )

        is home.nav.HomeNavTab.EventsTab -> TabItem.DefaultTab(
            id = id,
            route = EventsListRoute,
            icon = R.drawable.ic_events,
            selectedIcon = R.drawable.ic_events_active,
            label = R.string.tab_events
        )

        is home.nav.HomeNavTab.SpotlightTab -> TabItem.DefaultTab(
            id = id,
            route = SpotlightRoute,
            icon = R.drawable.ic_spotlight,
            selectedIcon = R.drawable.ic_spotlight_active,
            label = R.string.tab_spotlight
        )

        is home.nav.HomeNavTab.SwlyTab -> TabItem.CountTab(
            id = id,
            route = SwlyRoute,
            icon = R.drawable.ic_swly,
            selectedIcon = R.drawable.ic_swly_active,
            label = R.string.tab_swly,
            counts = counts
        )

        is home.nav.HomeNavTab.InboxTab -> TabItem.ActivityTab(
            id = id,
            route = InboxRoute,
            icon = R.drawable.ic_inbox,
            selectedIcon = R.drawable.ic_inbox_active,
            label = R.string.tab_inbox,
            hasNewActivity = hasNewActivity
        )

        is home.nav.HomeNavTab.AccountTab -> TabItem.AccountTab(
            id = id,
            route = AccountRoute,
            accountThumbnailUrl = accountThumbnailUrl,
            label = R.string.tab_account
        )
    }
}
