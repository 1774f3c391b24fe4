/*
 * Defines the fixed set of bottom-navigation tabs as singleton objects, each tying a menu id, a
 * fragment tag and a string resource to a factory for its tab view and a factory for its screen
 * fragment. The sealed base maps those constructor values onto the NavMenuItem contract. Each
 * createView builds the tab view against the given root and binds it to the shared NavViewModel
 * and to the host, so data-bound or Compose content follows the host's lifecycle. Inbox and
 * Connections also dismiss the soft keyboard in canNavigate before deferring to the inherited
 * check.
 */
package com.app.swipe.nav.option

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.databinding.NavBarBinding3
import com.aa.swipe.databinding.NavSwipeLayoutBinding
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.view.PhoenixNavMenuLikesYou
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v25.wrapper.discovery.DiscoveryWrapperFragment
import com.aa.swipe.v25.wrapper.inbox.InboxWrapperFragment
import com.aa.swipe.v25.wrapper.swly.SwlyWrapperFragment
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.TabLabels
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Every subclass is an object, so there is one instance per tab. None of the four objects
 * overrides saveFragmentInstance or onNavItemChanged, so they keep the defaults: no saved fragment
 * instance and a no-op selection callback.
 */
sealed class NavMenuOption(
    private val menuId: NavMenuId,
    override val fragmentTag: String,
    private val label: Int,
    private val isVisibilityConstant: Boolean = true,
    private val visibilityCheck: () -> Boolean = { true },
    override val saveFragmentInstance: () -> Boolean = { false },
    private val onNavItemChanged: suspend (Boolean) -> Unit = {},
) : NavMenuItem {
    override val navMenuId: NavMenuId get() = this.menuId

    // The sort order is the numeric string resource id, not a position. InboxOption and
    // ConnectionsOption share the same resource, so they report the same sortOrder.
    override val sortOrder: Int get() = label

    // Passes straight to the interface's default implementation, which the keyboard-dismissing
    // subclasses below also end by calling.
    override suspend fun canNavigate(context: Context?, extraData: Bundle?, phoenix: PhoenixFeatureProvider): Boolean {
        return super.canNavigate(context, extraData, phoenix)
    }

    // The title is the fragment tag string, not the localized label.
    override val title: String get() = this.fragmentTag

    override val onSelected: suspend (Boolean) -> Unit
        get() = this.onNavItemChanged
    // The Discovery tab's view comes from the NavSwipeLayoutBinding data-binding layout.
    object DiscoveryOption : NavMenuOption(
        menuId = NavMenuId.Discovery,
        fragmentTag = "DiscoveryWrapperFragment",
        label = R.string.tab_nav_bar_discovery,
    ) {
        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            // Passing false means the view is not attached here; root only supplies the layout
            // params, and the caller adds the view itself.
            val binding = NavSwipeLayoutBinding.inflate(
                LayoutInflater.from(context),
                root,
                false,
            ).apply {
                this.navViewModel = navViewModel
                this.labelsEnabled = tabLabels.isLabelsEnabled()
                // Giving the binding the host as lifecycle owner lets observable values in the
                // layout refresh only while the host is active.
                lifecycleOwner = context
            }
            return binding.root
        }

        override fun createFragment(): Fragment = DiscoveryWrapperFragment.create()
    }

    // Unlike the other tabs, this one renders its tab view with Compose instead of a data-binding
    // layout.
    object LikesYouOption : NavMenuOption(
        menuId = NavMenuId.LikesYou,
        fragmentTag = "SwlyWrapperFragment",
        label = R.string.tab_nav_bar_likes,
    ) {
        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            val inflater = LayoutInflater.from(context)
            val composeView = ComposeView(inflater.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT,
                )
                // The owners are set explicitly because the view is not yet in a window when
                // created, and ComposeView reads these owners from the view tree when it starts
                // composing.
                setViewTreeLifecycleOwner(context)
                setViewTreeSavedStateRegistryOwner(context)
                setViewTreeViewModelStoreOwner(context)
                // Disposing on lifecycle destruction rather than on detach keeps the composition
                // alive if the tab view is removed and re-added.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    SwipeTheme {
                        // Passes this same option object, along with the shared view model and the
                        // label settings.
                        PhoenixNavMenuLikesYou(navViewModel, LikesYouOption, tabLabels)
                    }
                }
            }
            return composeView
        }

        override fun createFragment(): Fragment = SwlyWrapperFragment.createInstance()
    }

    object InboxOption : NavMenuOption(
        menuId = NavMenuId.Inbox,
        fragmentTag = "InboxWrapperFragment",
        label = R.string.tab_nav_bar_conversations,
    ) {
        /**
         * Before navigating, the keyboard is hidden only when the context is a BaseSwipeActivity
         * whose content view already has a window token. Otherwise that step is skipped silently,
         * and the result still comes from the inherited check.
         */
        override suspend fun canNavigate(context: Context?, extraData: Bundle?, phoenix: PhoenixFeatureProvider): Boolean {
            // hide keyboard when changing tabs
            val baseSwipeActivity = context as? BaseSwipeActivity
            baseSwipeActivity?.findViewById<View?>(android.R.id.content)?.windowToken?.let { windowToken ->
                baseSwipeActivity?.dismissKeyboard(windowToken)
            }
            return super.canNavigate(context, extraData, phoenix)
        }

        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            val binding = NavBarBinding3.inflate(
                LayoutInflater.from(context),
                root,
                false,
            ).apply {
                this.navViewModel = navViewModel
                // Sets showInbox to true unconditionally, while the phoenix and label flags are
                // read from the providers each time a view is built.
                this.showInbox = true
                this.phoenixEnabled = phoenix.isPhoenixEnabled()
                this.labelsEnabled = tabLabels.isLabelsEnabled()
                lifecycleOwner = context
            }
            return binding.root
        }

        override fun createFragment(): Fragment = InboxWrapperFragment.create()
    }

    // Behaves the same as InboxOption, with the same keyboard handling, layout and label, and
    // differs only in its id, tag and fragment.
    object ConnectionsOption : NavMenuOption(
        menuId = NavMenuId.Connections,
        fragmentTag = "ConnectionsFragment",
        label = R.string.tab_nav_bar_conversations,
    ) {
        override suspend fun canNavigate(context: Context?, extraData: Bundle?, phoenix: PhoenixFeatureProvider): Boolean {
            // hide keyboard when changing tabs
            val baseSwipeActivity = context as? BaseSwipeActivity
            baseSwipeActivity?.findViewById<View?>(android.R.id.content)?.windowToken?.let { windowToken ->
                baseSwipeActivity?.dismissKeyboard(windowToken)
            }
            return super.canNavigate(context, extraData, phoenix)
        }

        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            val binding = NavBarBinding3.inflate(
                LayoutInflater.from(context),
                root,
                false,
            ).apply {
                this.navViewModel = navViewModel
                this.showInbox = true
                this.phoenixEnabled = phoenix.isPhoenixEnabled()
                this.labelsEnabled = tabLabels.isLabelsEnabled()
                lifecycleOwner = context
            }
            return binding.root
        }
        /**
         * Builds a new ConnectionsFragment on every call.
         */
        override fun createFragment(): Fragment = ConnectionsFragment.create()
    }
}
