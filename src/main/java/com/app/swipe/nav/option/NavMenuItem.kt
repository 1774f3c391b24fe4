package com.app.swipe.nav.option

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.aa.swipe.nav.NavViewModel
import navigation.NavItem
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.TabLabels

/**
 * An item that can be shown in the navigation menu.
 */
interface NavMenuItem : NavItem {

    // The id of a nav item is the value of its menu id
    override val id: Int
        get() = navMenuId.value

    /**
     * Also gives the item its id, so items with the same menu id collide.
     */
    val navMenuId: NavMenuId

    /** Tag of the item's fragment; the shell's launch intents and the nav model find items by it. */
    val fragmentTag: String

    /**
     * Whether the shell keeps the item's fragment instance when the user leaves the tab; by
     * default it does not (as the nav items' own defaults say).
     */
    val saveFragmentInstance: () -> Boolean
        get() = { false }
    val title: String
    val sortOrder: Int
    val onSelected: (suspend (navigate: Boolean) -> Unit)

    /**
     * Defaults to allowing navigation; override to block it for a given context or extras.
     */
    suspend fun canNavigate(
        context: Context?,
        extraData: Bundle?,
        phoenix: PhoenixFeatureProvider
    ): Boolean = true

    /** The fragment the shell shows when the item is selected. */
    fun createFragment(): Fragment

    /**
     * The item's view in the bottom navigation bar, bound to the nav view model. It is not
     * attached to root (root only gives layout params); the caller adds it.
     */
    fun <O> createView(
        context: O,
        root: ViewGroup,
        navViewModel: NavViewModel,
        phoenix: PhoenixFeatureProvider,
        tabLabels: TabLabels,
    ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner
}
