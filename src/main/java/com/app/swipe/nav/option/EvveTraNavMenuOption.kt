/*
 * Defines one navigation tab that holds navigation back until onboarding is dismissed, and builds
 * its tab view from one of three layouts. canNavigate gets the EvveTraComponent entry point from
 * the application, reads the cached onboarding state, and either allows the switch or adds the
 * onboarding fragment over the activity content. createView picks a binding by the app
 * configuration flag first, then the Phoenix flag, and gives each binding the same home state and
 * nav view model. Equality, hash and name are fixed because the tab is a singleton object.
 */
package com.app.swipe.nav.option

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.aa.swipe.R
import com.aa.swipe.databinding.NavBarBinding2
import com.aa.swipe.databinding.EvveTraHomeBinding
import com.aa.swipe.databinding.EvveTraTabBinding
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.evvetra.home.view.EvveTraHomeContainerFragment
import com.aa.swipe.evvetra.onboarding.view.OnboardingState
import com.aa.swipe.evvetra.onboarding.view.EvveTraOnboardingFragment
import com.elvodex.util.ClickDebouncer
import di3.EvveTraComponent
import androidx.fragment.app.FragmentActivity
import androidx.savedstate.SavedStateRegistryOwner
import dagger.hilt.android.EntryPointAccessors
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.TabLabels

internal object EvveTraNavMenuOption : NavItemBase(
    menuId = NavMenuId.EvveTra,
    fragmentTag = "EvveTraHomeContainerFragment",
    label = R.string.nav_social_playbook,
    visibilityCheck = { true }
) {
    override suspend fun canNavigate(
        context: Context?,
        @Suppress("unused") extraData: Bundle?,
        @Suppress("unused") phoenix: PhoenixFeatureProvider,
    ): Boolean {
        val hostActivity = context as? FragmentActivity
        // A context that is not a FragmentActivity, or a click that the debouncer rejects under
        // the onboarding fragment's key, returns false with no fragment added.
        if (hostActivity == null || !ClickDebouncer.isClickAllowed("EvveTraOnboardingFragment")) {
            return false
        }
        val component = EntryPointAccessors.fromApplication(hostActivity, EvveTraComponent::class.java)
        val onboardingState: OnboardingState? = component.onboardingDomain.getCacheLocked()
        // A missing cached state counts the same as a dismissed one, so navigation goes ahead when
        // no onboarding state is cached yet.
        if (onboardingState == null || onboardingState.isDismissed) {
            return true
        }

        // Onboarding not finished yet: show it on top instead of navigating
        hostActivity.supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                EvveTraOnboardingFragment.newInstance(isOnBoarding = false, hideInterstitial = true),
                EvveTraOnboardingFragment::class.java.simpleName
            )
            .addToBackStack(EvveTraOnboardingFragment::class.java.simpleName)
            .commit()
        // False keeps the current tab; the onboarding fragment is on the back stack, so Back
        // removes it.
        return false
    }

    override fun createFragment(): Fragment = EvveTraHomeContainerFragment()

    override val onNavItemChanged: suspend (selected: Boolean) -> Unit = { }

    override fun <O> createView(
        context: O,
        root: ViewGroup,
        navViewModel: NavViewModel,
        phoenix: PhoenixFeatureProvider,
        tabLabels: TabLabels,
    ): View where O : Context, O : LifecycleOwner, O : SavedStateRegistryOwner, O : ViewModelStoreOwner {
        val component = EntryPointAccessors.fromApplication(context, EvveTraComponent::class.java)
        val hartEnabled = phoenix.isPhoenixEnabled()
        // The configuration flag takes precedence, so this layout is used even when Phoenix is
        // enabled; only the other two layouts get labelsEnabled.
        val binding: ViewDataBinding = if (component.appConfiguration.evveTraEnabled.value) {
            EvveTraHomeBinding.inflate(LayoutInflater.from(context), root, false).also {
                it.evveTraHomeState = component.homeDomain.newActivityState
                it.navViewModel = navViewModel
            }
        } else if (hartEnabled) {
            EvveTraTabBinding.inflate(LayoutInflater.from(context), root, false).also {
                it.evveTraHomeState = component.homeDomain.newActivityState
                it.navViewModel = navViewModel
                it.labelsEnabled = tabLabels.isLabelsEnabled()
            }
        } else {
            NavBarBinding2.inflate(LayoutInflater.from(context), root, false).also {
                it.evveTraHomeState = component.homeDomain.newActivityState
                it.navViewModel = navViewModel
                it.labelsEnabled = tabLabels.isLabelsEnabled()
            }
        }
        // Without a lifecycle owner, LiveData values bound in the layout would not be observed, so
        // the tab would not update.
        binding.lifecycleOwner = context
        return binding.root
    }

    // Any EvveTraNavMenuOption counts as equal; as a Kotlin object there is only one instance.
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is EvveTraNavMenuOption
        }
    }

    override fun hashCode(): Int = 689260052

    override fun toString(): String = "EvveTraNavMenuOption"
}
