/*
 * Builds a fixed menu from the given options. Each option's order is set to its list position, and
 * each option is keyed to a NavMenuItem in a map sorted by that order.
 */
package com.aa.swipe.nav.manager

import com.aa.swipe.nav.item.NavItem
import com.aa.swipe.nav.item.NavItemBuilder
import com.aa.swipe.nav.item.NavMenuItem
import com.aa.swipe.nav.option.NavMenuOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.SortedMap

class GenericNavManager<O : NavMenuOption>(
    override val default: O,
    values: List<O>
) : NavManager where O : NavItemBuilder {

    override val navItems: StateFlow<SortedMap<NavMenuOption, NavItem<*>>> =
        MutableStateFlow(
            values
                .withIndex()
                .associate { (index, o) ->
                    o.order = index
                    o to NavMenuItem(o)
                }.toSortedMap(compareBy { it.order })
        )

    /**
     * Clears cached fragments but keeps the same map, so the flow emits no new value.
     */
    override fun resetInstances() {
        navItems.value.forEach { (_, navItem) ->
            navItem.resetInstance()
        }
    }
}
