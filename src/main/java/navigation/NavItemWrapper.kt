package navigation

import com.app.swipe.nav.option.NavMenuItem

/** Holds one nav menu item as BaseNavMenuOptions lists it, indexed by the item's id. */
class NavItemWrapper(val navItem: NavMenuItem)
