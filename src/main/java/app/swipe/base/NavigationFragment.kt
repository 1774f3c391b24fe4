package app.swipe.base

import com.app.swipe.nav.option.NavMenuId
import nav.menu.NavMenuItemSelector

/**
 * [SwipeBaseFragment] that selects its item in the app navigation when started.
 */
abstract class NavigationFragment : SwipeBaseFragment() {
    lateinit var navInstance: NavMenuItemSelector

    abstract val navigationOption: NavMenuId

    override fun onStart() {
        super.onStart()
        // navInstance must be assigned before onStart, or lateinit access throws; selection
        // repeats on every start.
        navInstance.selectMenuItem(navigationOption.value)
    }
}
