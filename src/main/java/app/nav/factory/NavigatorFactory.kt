/*
 * Wraps a BaseNavMenuOptions in a new NavMenuItemSelector on each call, keeping no state.
 */
package app.nav.factory

import com.app.swipe.nav.option.BaseNavMenuOptions
import nav.menu.NavMenuItemSelector

object NavigatorFactory {
    fun createNavigator(navResolver: BaseNavMenuOptions): NavMenuItemSelector =
        NavMenuItemSelector(navResolver)
}
