/*
 * Selects a nav item by id, and an id missing from allNavItems is ignored.
 */
package nav.menu

import com.app.swipe.nav.option.BaseNavMenuOptions

class NavMenuItemSelector(
    private val navMenuResolver: BaseNavMenuOptions,
) {

    fun selectMenuItem(id: Int) {
        navMenuResolver.allNavItems[id]?.select()
    }
}
