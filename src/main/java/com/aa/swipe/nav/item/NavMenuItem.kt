/*
 * Holds one option, hands out its fragment (caching it when the option asks), and treats itself as
 * selected when an option's id matches.
 */
package com.aa.swipe.nav.item

import androidx.fragment.app.Fragment
import com.aa.swipe.nav.option.NavMenuOption

class NavMenuItem<O : NavMenuOption>(override val navItem: O) : NavItem<O> where O : NavItemBuilder {

    private var instance: Fragment? = null

    /**
     * With saveFragmentInstance set, the first built fragment is kept and reused until
     * resetInstance; otherwise every call builds a new one.
     */
    override fun get(): Fragment = if (navItem.saveFragmentInstance)
        instance ?: navItem.buildNew().also { instance = it }
    else
        navItem.buildNew()

    override fun isSelected(item: NavMenuOption?): Boolean {
        val id = navItem.id
        // A null item is never selected; otherwise only the ids are compared.
        return item != null && id == item.id
    }

    override fun resetInstance() {
        instance = null
    }
}
