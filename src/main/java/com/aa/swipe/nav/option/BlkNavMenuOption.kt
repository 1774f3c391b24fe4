/*
 * Defines the live-streaming navigation option: analytics on selection, the fragment it opens, the
 * view for its nav item and a gate on navigation. Because it is an object and cannot be injected,
 * inflate and isNavigationAllowed fetch the config repository and scopes through the Hilt entry
 * point. isNavigationAllowed reads terms-of-service acceptance off the main thread. If the terms
 * are not accepted, it shows them on the main thread and refuses navigation.
 */
package com.aa.swipe.nav.option

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.aa.swipe.nav.BlkNavMenuOptionLiveStreamingEntryPoint
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.tmg.ui.container.view.LiveStreamContainerFragment
import com.aa.swipe.tmg.ui.tos.view.LiveStreamTermsOfServiceFragment
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.R

import d.a.a.i.h.AnalyticsEvent
import com.aa.swipe.databinding.NavItemLiveBinding

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext

object BlkNavMenuOption {
    object LiveStreaming : SwipeNavMenuOption(
        name = "LiveStreaming",
        id = 111,
        mLayout = R.layout.nav_item_live,
        isDefault = false
    ) {

        /**
         * The flag says whether the item became selected; only selection is tracked, not
         * deselection.
         */
        override val onNavItemChanged: (Boolean) -> Unit = { value: Boolean ->
            if (value) {
                AnalyticsUtil.trackEvent(
                    "MainActivity",
                    AnalyticsEvent.LIVESTREAM_TAB_TAPPED,
                    Constants.getAnalyticsLabel()
                )
            }
        }

        override fun buildNew(): Fragment = LiveStreamContainerFragment()

        override fun <O> inflate(context: O, root: ViewGroup, navViewModel: NavViewModel): View
            where O : Context, O : LifecycleOwner {

            EntryPointAccessors.fromApplication(context, BlkNavMenuOptionLiveStreamingEntryPoint::class.java).let { entryPoint ->
                return NavItemLiveBinding.inflate(LayoutInflater.from(context), root, false).run {
                    setNavViewModel(navViewModel)
                    // The context is also the LifecycleOwner, so bound LiveData updates the view
                    // only while that owner is active.
                    setLifecycleOwner(context)
                    // The newTagEnabled flow becomes LiveData in the owner's lifecycleScope
                    // context, so the new tag follows the repository value for the owner's
                    // lifetime.
                    setNewTagEnabled(entryPoint.configRepository().newTagEnabled.asLiveData(context.lifecycleScope.coroutineContext))
                    this.root
                }
            }
        }

        @ExperimentalCoroutinesApi
        override suspend fun isNavigationAllowed(context: Context?): Boolean {
            // The terms are added through supportFragmentManager, so only an AppCompatActivity can
            // show them; any other context simply blocks navigation.
            if (context == null || context !is AppCompatActivity) return false

            EntryPointAccessors.fromApplication(context, BlkNavMenuOptionLiveStreamingEntryPoint::class.java).let { entryPoint ->
                return with(entryPoint.scope()) {
                    val configRepository = entryPoint.configRepository()
                    // The repository read runs on ioContext, and this block's result is the
                    // method's return value.
                    withContext(ioContext) {
                        // Without accepted terms of service, show them instead of navigating
                        if (!configRepository.getTOSAllowed()) {
                            // Fragment transactions must run on the main thread, hence the switch
                            // to mainContext.
                            withContext(mainContext) {
                                context.supportFragmentManager.beginTransaction().apply {
                                    // slide_up brings the terms in and slide_down takes them out
                                    // when popped; the zeros leave the screen underneath
                                    // unanimated.
                                    setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                                    add(
                                        android.R.id.content, LiveStreamTermsOfServiceFragment.newInstance(),
                                        LiveStreamTermsOfServiceFragment::class.java.simpleName
                                    )
                                    // Because the transaction is on the back stack, back removes
                                    // the terms and returns to the current screen.
                                    addToBackStack(LiveStreamTermsOfServiceFragment::class.java.simpleName)
                                    commit()
                                }
                            }
                            // Navigation is refused while the terms are shown; a later call
                            // returns true once getTOSAllowed does.
                            false
                        } else {
                            true
                        }
                    }
                }
            }
        }
    }
}
