/*
 * Defines a closed set of four navigation destinations as singletons, each carrying a display
 * name, a numeric id, an item layout and a fragment tag. Each one builds its own nav item view
 * through a generated data binding and creates a new instance of its own fragment. Defaults in the
 * constructor apply unless a destination overrides them: order -1, visibility fixed and always
 * true, no saved fragment instance, and a change callback that does nothing. Swly uses the
 * callback to log analytics on selection, and Connection hides the keyboard before deferring to
 * the inherited navigation check.
 */
package com.aa.swipe.nav.option

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.account.view.AccountFragment
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.main.MemberManager
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.item.NavItemBuilder
import com.aa.swipe.swipe.SwipeFragment
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.R
import analytics.events.AnalyticsEvent
import com.aa.swipe.databinding.NavItemConnectionBinding
import com.aa.swipe.databinding.NavItemProfileBinding
import com.aa.swipe.databinding.NavItemSwiperBinding
import com.aa.swipe.databinding.NavItemSwlyBinding

/**
 * The order property is a var with a -1 default, so it can be reassigned after creation, while the
 * other properties are fixed per destination.
 */
sealed class SwipeNavMenuOption(
    override val name: String,
    override val id: Int,
    override val layoutId: Int,
    override val fragmentTag: String,
    override var order: Int = -1,
    override val isVisibilityConstant: Boolean = true,
    override val visibilityCheck: () -> Boolean = { true },
    override val saveFragmentInstance: Boolean = false,
    override val onNavItemChanged: (Boolean) -> Unit = { },

    ) : NavMenuOption, NavItemBuilder {

    object Profile : SwipeNavMenuOption(
        name = "Profile",
        id = 11,
        layoutId = R.layout.nav_item_profile,
        fragmentTag = "AccountFragment",
    ) {

        override fun <O> inflate(context: O, root: ViewGroup, navViewModel: NavViewModel): View
            where O : Context, O : LifecycleOwner {
            // Passing false for attachToRoot makes the binding use root only for layout
            // parameters, so the returned view is not yet added and the caller must attach it.
            val binding = NavItemProfileBinding.inflate(
                LayoutInflater.from(context),
                root,
                false
            )
            binding.navViewModel = navViewModel
            // The binding needs a lifecycle owner so observable values in the layout refresh; the
            // type bound on O guarantees the context can serve as one.
            binding.lifecycleOwner = context
            return binding.root
        }

        override fun buildNew(): Fragment = AccountFragment.newInstance()
    }

    object Swiper : SwipeNavMenuOption(
        name = "Swiper",
        id = 22,
        layoutId = R.layout.nav_item_swiper,
        fragmentTag = "SwipeFragment",
    ) {

        override fun <O> inflate(context: O, root: ViewGroup, navViewModel: NavViewModel): View
            where O : Context, O : LifecycleOwner {
            val binding = NavItemSwiperBinding.inflate(
                LayoutInflater.from(context),
                root,
                false
            )
            binding.navViewModel = navViewModel
            binding.lifecycleOwner = context
            return binding.root
        }

        override fun buildNew(): Fragment = SwipeFragment.newInstance()
    }

    object Swly : SwipeNavMenuOption(
        name = "SWLY",
        id = 33,
        layoutId = R.layout.nav_item_swly,
        fragmentTag = "SeeWhoLikedYouFragment",
        onNavItemChanged = { selected ->
            if (selected) {
                // Logging runs only when the item becomes selected and passes the pending like
                // count read at that moment.
                AnalyticsUtil.logSwlyNavigation(
                    AnalyticsEvent.SEE_WHO_LIKED_YOU_NAV_SELECTED,
                    MemberManager.pendingLikes,
                    "MainActivity"
                )
            }
        },
    ) {

        override fun <O> inflate(context: O, root: ViewGroup, navViewModel: NavViewModel): View
            where O : Context, O : LifecycleOwner {
            val binding = NavItemSwlyBinding.inflate(
                LayoutInflater.from(context),
                root,
                false
            )
            binding.navViewModel = navViewModel
            binding.lifecycleOwner = context
            return binding.root
        }

        override fun buildNew(): Fragment = SeeWhoLikedYouFragment.create()
    }

    object Connection : SwipeNavMenuOption(
        name = "Connections",
        id = 44,
        layoutId = R.layout.nav_item_connection,
        fragmentTag = "ConnectionsFragment",
    ) {

        override fun <O> inflate(context: O, root: ViewGroup, navViewModel: NavViewModel): View
            where O : Context, O : LifecycleOwner {
            val binding = NavItemConnectionBinding.inflate(
                LayoutInflater.from(context),
                root,
                false
            )
            binding.navViewModel = navViewModel
            binding.lifecycleOwner = context
            return binding.root
        }

        override fun buildNew(): Fragment = ConnectionsFragment.create()

        /**
         * Keyboard hiding happens before the check and regardless of its result.
         */
        override suspend fun isNavigationAllowed(context: Context?): Boolean {
            // A null context or one that is not a BaseActivity skips keyboard hiding.
            if (context is BaseActivity) {
                // The safe calls skip hiding when the content view or its window token is missing,
                // for example before the view is attached.
                context.findViewById<View>(android.R.id.content)?.windowToken?.let {
                    context.hideKeyboard(it)
                }
            }
            return super.isNavigationAllowed(context)
        }
    }
}
