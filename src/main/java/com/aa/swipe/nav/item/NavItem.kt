/*
 * Wraps a navigation option that can also build fragments, and exposes its fragment, an id-based
 * selection test and a cache reset.
 */
package com.aa.swipe.nav.item

import androidx.fragment.app.Fragment
import com.aa.swipe.nav.option.NavMenuOption

interface NavItem<O : NavMenuOption> where O : NavItemBuilder {

    val navItem: O

    fun get(): Fragment

    fun isSelected(item: NavMenuOption?): Boolean

    fun resetInstance()
}
