/*
 * Builds the menu from the given options and drops live streaming unless the config repository
 * enables it. On each reset it publishes a freshly filtered, renumbered and sorted map. Consumers
 * observe navItems, the read-only view of the private state flow.
 */
package com.aa.swipe.nav.option

import com.aa.swipe.nav.item.NavItem
import com.aa.swipe.nav.item.NavItemBuilder
import com.aa.swipe.nav.item.NavMenuItem
import com.aa.swipe.nav.manager.NavManager
import com.aa.swipe.tmg.repos.SnsConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.SortedMap

class BlkNavManager<O : NavMenuOption>(
    override val default: O,
    private val snsConfigRepository: SnsConfigRepository,
    private val values: List<O>
) : NavManager where O : NavItemBuilder{

    /**
     * This is built during construction; it reads values and snsConfigRepository, which are
     * constructor properties and already set.
     */
    private val _navItems: MutableStateFlow<SortedMap<NavMenuOption, NavItem<*>>> =
        MutableStateFlow(buildNavItems())

    override val navItems: StateFlow<SortedMap<NavMenuOption, NavItem<*>>> = _navItems.asStateFlow()

    fun buildNavItems() : SortedMap<NavMenuOption, NavItem<*>> {
        return values
           .filter {
                // Live streaming is only shown when enabled in the config
                if (it == SnsLiveNavMenuOption.LiveStreaming) {
                  return@filter snsConfigRepository.isLiveStreamEnabled()
                }
                return@filter true
           }
            .withIndex()
            .associate { (index, o) ->
                o.order = index
                o to NavMenuItem(o)
            }.toSortedMap(compareBy { it.order })
    }

    override fun resetInstances() {
        // Cached fragments are cleared on the old items first. The rebuild then reads the config
        // again, so a changed live streaming flag takes effect.
        navItems.value.forEach { (_, navItem) ->
            navItem.resetInstance()
        }
        _navItems.value = buildNavItems()
    }
}
