package app.welveto

import com.aa.swipe.events.view.EventsListRoute
import com.aa.swipe.v3.inbox.InboxRoute
import com.aa.swipe.v3.navigation.NavigationTag

/**
 * The home tabs whose first render is timed: the trace starts when the tab is selected
 * (HomeViewModel) and stops once the tab's content has loaded (NavRenderTraceEffect).
 */
enum class NavRenderTrace(val route: NavigationTag, val traceName: TraceName) {
    Events(EventsListRoute, TraceName.EventsLoad),
    Inbox(InboxRoute, TraceName.InboxLoad);

    companion object {
        /** The render trace of the tab [route], or null when that tab is not timed. */
        fun fromRoute(route: NavigationTag): NavRenderTrace? = entries.firstOrNull { it.route == route }
    }
}
