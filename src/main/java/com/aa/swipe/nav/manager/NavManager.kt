/*
 * Contract for a menu source: an ordered flow of option-to-item entries, a default option, and a
 * way to clear cached fragments.
 */
package com.aa.swipe.nav.manager

import com.aa.swipe.nav.item.NavItem
import com.aa.swipe.nav.option.NavMenuOption
import kotlinx.coroutines.flow.StateFlow
import java.util.SortedMap

interface NavManager {

    val navItems: StateFlow<SortedMap<NavMenuOption, NavItem<*>>>

    val default: NavMenuOption

    fun resetInstances()
}
