/*
 * Hosts a Compose navigation graph for an events list and event detail inside a fragment, keeps
 * its back stack across view recreation, and hides the activity's bottom nav while a detail screen
 * shows. onCreateView builds the controller, restores it from in-memory or saved state, and
 * registers a destination listener that snapshots state into savedNavState and toggles the bottom
 * nav. onSaveInstanceState persists that snapshot, onResume and onPause resync the bottom nav, and
 * onBackPressed pops the inner stack first. A deep-linked event id is read from the activity
 * intent once and navigated to after the graph is built.
 */
package com.aa.swipe.events.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme

class EventsListFragment : HiltFragment() {

    override val TAG: String = "EventsListFragment"

    /** This fragment uses no MVI view models. */
    override val viewModels: List<MviViewModel<*>>
        get() = emptyList()

    /**
     * Assigned inside remember during first composition, so it stays null before the view is
     * composed and onResume and onBackPressed then fall back to defaults.
     */
    private var navController: NavHostController? = null
    /**
     * Cache of the last visibility applied; starting at false means an initial request to show the
     * nav touches no view.
     */
    private var isBottomNavHidden = false
    /**
     * Latest snapshot from the destination listener; it outlives the view while this fragment
     * instance lives, so it wins over savedInstanceState on view recreation.
     */
    private var savedNavState: Bundle? = null

    companion object {
        const val FRAGMENT_TAG = "EventsListFragment"
        private const val KEY_NAV_STATE = "events_nav_state"

        // Bundle keys for deep link navigation
        const val EXTRA_EVENT_DEEP_LINK_BUNDLE = "extra_event_deep_link_bundle"
        const val EXTRA_EVENT_DEEP_LINK_ID = "extra_event_deep_link_id"

        fun createFragment(): EventsListFragment {
            return EventsListFragment()
        }
    }

    /**
     * Returns null if the intent, bundle or id is missing; a bundle without an id is left on the
     * intent.
     */
    private fun consumeDeepLinkEventId(): String? {
        val activityIntent = activity?.intent ?: return null
        val bundle =
            activityIntent.getBundleExtra(EXTRA_EVENT_DEEP_LINK_BUNDLE) ?: return null
        val id = bundle.getString(EXTRA_EVENT_DEEP_LINK_ID) ?: return null
        // Removing the bundle means a recreated view or later composition won't navigate to the
        // same event again.
        activity?.intent?.removeExtra(EXTRA_EVENT_DEEP_LINK_BUNDLE)
        return id
    }

    private fun setBottomNavVisibility(visible: Boolean) {
        val shouldHide = !visible
        // Example: nav shown (hidden false), visible=false gives shouldHide true, which differs,
        // so the cache flips and the view becomes GONE; a repeat call is a no-op.
        if (shouldHide != isBottomNavHidden) {
            isBottomNavHidden = shouldHide
            activity?.findViewById<View>(R.id.bottom_nav)?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Disposes the composition, and with it the remembered controller, when the view
            // tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        // Prefer the in-memory nav state, falling back to the saved instance state
        val restoredNavState = savedNavState ?: savedInstanceState?.getBundle(KEY_NAV_STATE)

        composeView.setContent {
            val ctx = LocalContext.current
            val controller = remember {
                NavHostController(ctx).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                    // Restore navigation state to preserve back stack across navigation
                    restoredNavState?.let { restoreState(it) }
                    navController = this
                }
            }

            // Listen for destination changes to track state and hide bottom nav on detail screen
            DisposableEffect(controller) {
                val listener =
                    NavController.OnDestinationChangedListener { ctrl, destination, _ ->
                        savedNavState = ctrl.saveState()
                        // Matching on a route prefix ignores any arguments appended after the
                        // detail route's name.
                        val isEventDetail =
                            destination.route?.startsWith(EventDetailRoute::class.java.name) == true
                        setBottomNavVisibility(!isEventDetail)
                    }
                controller.addOnDestinationChangedListener(listener)
                onDispose {
                    controller.removeOnDestinationChangedListener(listener)
                }
            }

            // Consume a deep-linked event id, if present
            val deepLinkEventId = remember { consumeDeepLinkEventId() }

            SwipeTheme {
                NavHost(
                    navController = controller,
                    startDestination = EventsListRoute
                ) {
                    eventsListRoute(controller)
                    registerEventDetailRoute(controller)
                }
            }

            // Navigate to the deep-linked event detail if present
            LaunchedEffect(deepLinkEventId) {
                // Keyed on the id, so this runs once per composition; a null id leaves the list as
                // the start screen.
                if (deepLinkEventId != null) {
                    controller.navigate(EventDetailRoute(id = deepLinkEventId))
                }
            }
        }

        return composeView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savedNavState?.let { outState.putBundle(KEY_NAV_STATE, it) }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed because onPause forced the nav visible; returning while on detail hides it
        // again.
        val isEventDetail =
            navController?.currentDestination?.route?.startsWith(EventDetailRoute::class.java.name) == true
        setBottomNavVisibility(!isEventDetail)
    }

    override fun onPause() {
        super.onPause()
        // Restore bottom nav when leaving the events fragment
        setBottomNavVisibility(true)
    }

    /** Return true if navigation back stack consumed the back, false to let the activity handle back. */
    override fun onBackPressed(): Boolean {
        val nc = navController ?: return false
        // Pops only when an entry sits below the current one; at the start destination back goes
        // to the activity.
        if (nc.previousBackStackEntry != null) {
            nc.popBackStack()
            return true
        }
        return false
    }
}
