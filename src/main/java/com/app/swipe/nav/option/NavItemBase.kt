/*
 * Defines a sealed set of singleton tab entries, each tying a NavMenuId, a fragment tag and a
 * string resource to a tab view and to the fragment that the tab opens. Each object's createView
 * inflates its own data-binding layout and gives it the NavViewModel, the tab-label flag and the
 * context as lifecycle owner, while the Phoenix flag picks between layouts or adds styling.
 * canNavigate is called before a tab opens: Inbox and Connections first hide the soft keyboard,
 * and Spotlight logs an analytics view event on the IO context unless the bundle marks the
 * navigation as not started by the user. createFragment builds a new fragment for the tab, and
 * onSelected forwards to onNavItemChanged, which only SwlyNavItem overrides.
 */
package com.app.swipe.nav.option

import analytics.events.AnalyticsEvent
import app.nav.factory.ScopeProvider
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.databinding.NavBarBinding3
import com.aa.swipe.databinding.NavSwipeBindingBase
import com.aa.swipe.databinding.NavItemProfileBinding
import com.aa.swipe.databinding.SpotlightAltBinding
import com.aa.swipe.databinding.SwiperBinding
import com.aa.swipe.databinding.SwlyBinding
import com.aa.swipe.databinding.UserThumbBinding
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.spotlight.main.view.SpotlightFragment
import com.app.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.v25.wrapper.inbox.InboxWrapperFragment
import com.aa.swipe.v3.account.presentation.AccountWrapperFragment
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.TabLabels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import kotlinx.coroutines.withContext
import dagger.hilt.android.EntryPointAccessors
import androidx.savedstate.SavedStateRegistryOwner

/**
 * By default visibilityCheck is a function returning true, saveFragmentInstance is a function
 * returning false, and onNavItemChanged is a lambda that ignores its argument, so each object
 * passes only menu id, tag and label.
 */
internal sealed class NavItemBase(
    private val menuId: NavMenuId,
    override val fragmentTag: String,
    private val label: Int,
    private val isVisibilityConstant: Boolean = true,
    private val visibilityCheck: () -> Boolean = ::alwaysTrue,
    override val saveFragmentInstance: () -> Boolean = ::alwaysFalse,
    open val onNavItemChanged: suspend (selected: Boolean) -> Unit = { _ -> },
) : NavMenuItem {
    // As NavMenuOption does: the menu id, the label as sort order, the tag as title
    override val navMenuId: NavMenuId get() = menuId

    // The sort order is the numeric id of the label's string resource.
    override val sortOrder: Int get() = label

    override val title: String get() = fragmentTag

    // The getter reads onNavItemChanged through virtual dispatch, so an object that overrides that
    // property (SwlyNavItem) has its own lambda returned here.
    override val onSelected: suspend (Boolean) -> Unit
        get() = onNavItemChanged


    internal object InboxNavItem : NavItemBase(
        menuId = NavMenuId.Inbox,
        fragmentTag = "InboxWrapperFragment",
        label = R.string.inbox,
    ) {
        override suspend fun canNavigate(
            context: Context?,
            extraData: Bundle?,
            phoenix: PhoenixFeatureProvider,
        ): Boolean {
            // The keyboard is hidden only when the context is a BaseSwipeActivity whose content
            // view currently has a window token; otherwise this step is skipped.
            if (context is BaseSwipeActivity) {
                context.findViewById<View>(android.R.id.content)?.windowToken?.let {
                    context.dismissKeyboard(it)
                }
            }
            // Whether navigation proceeds is left to the inherited canNavigate.
            return super.canNavigate(context, extraData, phoenix)
        }

        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels,
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            // Passing root with attachToRoot false lets root supply layout params while the caller
            // decides where to add the returned view.
            val binding = NavBarBinding3.inflate(
                LayoutInflater.from(context),
                root,
                false
            )
            binding.navViewModel = navViewModel
            // ConnectionsNavItem inflates the same layout with showInbox set to false, so this
            // flag is what tells the two tabs apart.
            binding.showInbox = true
            binding.phoenixEnabled = phoenix.isPhoenixEnabled()
            binding.labelsEnabled = tabLabels.isLabelsEnabled()
            // With a lifecycle owner set, LiveData used in the layout updates the view while the
            // context is active.
            binding.setLifecycleOwner(context)
            return binding.root
        }

        override fun createFragment(): Fragment {
            return InboxWrapperFragment.create()
        }
    }

    internal object SpotlightNavItem : NavItemBase(
        menuId = NavMenuId.Spotlight,
        fragmentTag = "SpotlightFragment",
        label = R.string.past_spotlight,
    ) {

        /**
         * Bundle key read in canNavigate: a Boolean true under it suppresses the Spotlight view
         * event.
         */
        const val NON_USER_INITIATED_NAVIGATION = "nonUserInitiatedNavigation"

        override suspend fun canNavigate(
            context: Context?,
            extraData: Bundle?,
            phoenix: PhoenixFeatureProvider,
        ): Boolean {
            // Any other context, including null, refuses navigation without logging anything.
            if (context !is AppCompatActivity) {
                return false
            }
            // The scope comes from a Hilt entry point on the application; withContext suspends
            // until the block returns, so once the context check passes the result is always true.
            val scopeProvider = EntryPointAccessors.fromApplication(context, ScopeProvider::class.java)
            return withContext(scopeProvider.scope.ioContext) {
                // The safe cast plus == true means a null bundle, a missing key or a non-Boolean
                // value all count as user-initiated; for example, extraData = null gives false
                // here and the event is sent.
                val isNonUserInitiatedNavigation =
                    (extraData?.get(NON_USER_INITIATED_NAVIGATION) as? Boolean) == true
                if (!isNonUserInitiatedNavigation) {
                    AnalyticsTracker.sendEventWithOrigin(
                        "MainActivity",
                        AnalyticsEvent.SPOTLIGHT_VIEW_DISPLAYED
                    )
                }

                true
            }
        }

        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels,
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            // Both layouts receive the same fields; the Phoenix flag only decides which layout is
            // inflated, and the badge binding is given the lifecycle owner too.
            if (phoenix.isPhoenixEnabled()) {
                val binding = NavSwipeBindingBase.inflate(LayoutInflater.from(context), root, false)
                binding.navViewModel = navViewModel
                binding.labelsEnabled = tabLabels.isLabelsEnabled()
                binding.lifecycleOwner = context
                binding.spotlightBadge.lifecycleOwner = context
                return binding.root
            } else {
                val binding = SpotlightAltBinding.inflate(LayoutInflater.from(context), root, false)
                binding.navViewModel = navViewModel
                binding.labelsEnabled = tabLabels.isLabelsEnabled()
                binding.lifecycleOwner = context
                binding.spotlightBadge.lifecycleOwner = context
                return binding.root
            }
        }

        /**
         * The return type is narrowed to SpotlightFragment, which Kotlin allows for an override.
         */
        override fun createFragment(): SpotlightFragment {
            return SpotlightFragment.create()
        }
    }

    internal object ConnectionsNavItem : NavItemBase(
        menuId = NavMenuId.Connections,
        fragmentTag = "ConnectionsFragment",
        label = R.string.inbox,
    ) {
        override suspend fun canNavigate(
            context: Context?,
            extraData: Bundle?,
            phoenix: PhoenixFeatureProvider,
        ): Boolean {
            if (context is BaseSwipeActivity) {
                context.findViewById<View>(android.R.id.content)?.windowToken?.let {
                    context.dismissKeyboard(it)
                }
            }
            return super.canNavigate(context, extraData, phoenix)
        }

        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels,
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            val binding = NavBarBinding3.inflate(
                LayoutInflater.from(context),
                root,
                false
            )
            binding.navViewModel = navViewModel
            // Same layout as InboxNavItem, with the inbox flag off.
            binding.showInbox = false
            binding.phoenixEnabled = phoenix.isPhoenixEnabled()
            binding.labelsEnabled = tabLabels.isLabelsEnabled()
            binding.setLifecycleOwner(context)
            return binding.root
        }

        override fun createFragment(): Fragment {
            return ConnectionsFragment.create()
        }
    }

    internal object ProfileNavItem : NavItemBase(
        menuId = NavMenuId.Profile,
        fragmentTag = "AccountFragment",
        label = R.string.account,
    ) {
        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels,
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            // Each branch sets navViewModel inside apply because the two binding classes differ;
            // setLifecycleOwner below is called on their common supertype.
            val binding = if (phoenix.isPhoenixEnabled()) {
                UserThumbBinding
                    .inflate(
                        LayoutInflater.from(context),
                        root,
                        false
                    )
                    .apply { this.navViewModel = navViewModel }
            } else {
                NavItemProfileBinding
                    .inflate(
                        LayoutInflater.from(context),
                        root,
                        false
                    )
                    .apply { this.navViewModel = navViewModel }
            }

            binding.setLifecycleOwner(context)
            return binding.root
        }

        override fun createFragment(): Fragment {
            return AccountWrapperFragment.create()
        }
    }

    internal object SwlyNavItem : NavItemBase(
        menuId = NavMenuId.SWLY,
        fragmentTag = "SeeWhoLikedYouFragment",
        label = R.string.see_who_liked_you
    ) {
        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels,
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            val binding = SwlyBinding.inflate(
                LayoutInflater.from(context),
                root,
                false
            )
            binding.navViewModel = navViewModel
            binding.labelsEnabled = tabLabels.isLabelsEnabled()
            binding.lifecycleOwner = context

            // With Phoenix on, the badge gets a stroke only if its background is a
            // GradientDrawable (otherwise the safe cast yields null and the stroke is skipped),
            // and its text is made bold while keeping the current typeface.
            if (phoenix.isPhoenixEnabled()) {
                val shape = binding.swlyBadgeCounter.background as? GradientDrawable
                shape?.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.unread_badge_stroke_width),
                    ContextCompat.getColor(context, R.color.backgroundColorMediumContrast)
                )

                binding.swlyBadgeCounter.setTypeface(
                    binding.swlyBadgeCounter.typeface,
                    Typeface.BOLD
                )
            }

            return binding.root
        }

        override fun createFragment(): Fragment {
            return SeeWhoLikedYouFragment.create()
        }

        /**
         * Replaces the default no-op; the analytics event is sent only when the tab becomes
         * selected, and deselection does nothing.
         */
        override val onNavItemChanged: suspend (selected: Boolean) -> Unit = { selected ->
            if (selected) {
                AnalyticsTracker.sendSwlyNavigationEvent(
                    AnalyticsEvent.SEE_WHO_LIKED_YOU_NAV_SELECTED,
                    0,
                    "MainActivity"
                )
            }
        }
    }

    internal object SwiperNavItem : NavItemBase(
        menuId = NavMenuId.Swiper,
        fragmentTag = "SwipeFragment",
        label = R.string.title_swiper,
    ) {
        override fun <O> createView(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel,
            phoenix: PhoenixFeatureProvider,
            tabLabels: TabLabels,
        ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
            // This tab has one layout whatever the Phoenix flag, and it sets only the view model,
            // the label flag and the lifecycle owner.
            val binding = SwiperBinding.inflate(
                LayoutInflater.from(context), root, false
            )

            binding.navViewModel = navViewModel
            binding.labelsEnabled = tabLabels.isLabelsEnabled()
            binding.lifecycleOwner = context
            return binding.root
        }

        override fun createFragment(): Fragment {
            return SwiperFragment.create()
        }
    }
}

/**
 * Top-level functions used as default function references for the constructor's visibilityCheck
 * and saveFragmentInstance parameters.
 */
private fun alwaysTrue(): Boolean = true
private fun alwaysFalse(): Boolean = false
