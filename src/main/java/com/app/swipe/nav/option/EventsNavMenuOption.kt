/*
 * Defines the Events tab of the navigation menu as an item that is always visible, shows the
 * events list fragment and draws its bar view as a data-bound layout with a Compose "new" badge.
 * createView takes its dependencies from the application's Hilt entry point. It then binds the nav
 * view model, an optional label and the new-events count, and gives the badge its view-tree owners
 * before setting its content.
 */
package com.app.swipe.nav.option

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.aa.swipe.R
import com.aa.swipe.databinding.EventsNavItemBinding
import com.aa.swipe.events.view.EventsListFragment
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.CounterBadge
import component.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.TabLabels

/**
 * Nav item option for the Events tab.
 */
internal data object EventsNavMenuOption : NavItemBase(
    menuId = NavMenuId.Events,
    fragmentTag = "EventsListFragment",
    label = 2131952698,
    visibilityCheck = { true }
) {
    override fun createFragment(): Fragment {
        return EventsListFragment.createFragment()
    }

    override fun <O> createView(
        context: O,
        root: ViewGroup,
        navViewModel: NavViewModel,
        phoenix: PhoenixFeatureProvider,
        tabLabels: TabLabels
    ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
        val appComponent = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        val layoutInflater = LayoutInflater.from(context)
        val eventsNavItemBinding = EventsNavItemBinding.inflate(layoutInflater, root, false)
        eventsNavItemBinding.navViewModel = navViewModel
        // The label text is set only when tab labels are enabled; otherwise the binding gets null.
        eventsNavItemBinding.tabLabel = if (tabLabels.isLabelsEnabled()) context.getString(R.string.tab_events) else null
        eventsNavItemBinding.newEventsCount =
            appComponent.events.getNewEventsCount()
        val newBadge = eventsNavItemBinding.navEventsNewBadge
        // The binding is inflated unattached, so the badge's ComposeView cannot find its
        // lifecycle, saved-state or view-model owners from a parent; setting all three from the
        // context lets its composition start.
        newBadge.setViewTreeLifecycleOwner(context)
        newBadge.setViewTreeSavedStateRegistryOwner(context)
        newBadge.setViewTreeViewModelStoreOwner(context)
        // The composition is disposed when the context's lifecycle is destroyed, not when the view
        // is detached, so it survives the caller adding or moving the view.
        newBadge.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        newBadge.setContent {
            SwipeTheme {
                CounterBadge(BadgeTheme.New, stringResource(R.string.emblem_new))
            }
        }
        // Without a lifecycle owner, observable values bound in the layout would not update the
        // view.
        eventsNavItemBinding.lifecycleOwner = context
        return eventsNavItemBinding.root
    }
}
