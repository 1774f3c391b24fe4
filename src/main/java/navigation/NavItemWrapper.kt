package navigation

import com.app.swipe.nav.option.NavMenuItem

/** Holds one nav menu item as BaseNavMenuOptions lists it, indexed by the item's id. */
class NavItemWrapper(val navItem: NavMenuItem) {
    /** Whether the item can be chosen; SessionManager turns every item back on at logout. */
    var isEnabled = true

    /** Whether the item is shown as the selected one; a shown tab's fragment selects it on start. */
    var isSelected = false
        private set

    fun select() {
        isSelected = true
    }
}
