/*
 * Defines the live-streaming tab of the swipe navigation menu: it logs an analytics event when the
 * tab is selected, builds the tab's container fragment, inflates the tab view, and decides whether
 * navigation to the tab may proceed. The tab view is bound to the nav view model and to config and
 * reminder values taken from a Hilt entry point on the application. Navigation is allowed only
 * once terms of service are accepted, which also starts the reminder timer; otherwise a terms
 * screen is pushed over the content and the tab switch is refused.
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
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.SnsLiveNavMenuOptionLiveStreamingEntryPoint
import com.aa.swipe.tmg.ui.container.view.LiveStreamContainerFragment
import com.aa.swipe.tmg.ui.tos.view.LiveStreamTermsOfServiceFragment
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.R
import com.aa.swipe.databinding.NavItemLiveBinding
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.withContext
import analytics.events.AnalyticsEvent

object SnsLiveNavMenuOption {

    object LiveStreaming : SwipeNavMenuOption(
        name = "LiveStreaming",
        id = 111,
        layoutId = R.layout.nav_item_live,
        fragmentTag = "LiveStreamContainerFragment",
    ) {
        /**
         * The flag is true when the tab becomes selected, so only selection is logged, never
         * deselection.
         */
        override val onNavItemChanged: (Boolean) -> Unit = {
            if(it) {
                AnalyticsUtil.logUserEvent(
                    "MainActivity",
                    AnalyticsEvent.LIVESTREAM_TAB_TAPPED,
                    Constants.prefsUserId
                )
            }
        }

        override fun buildNew(): Fragment = LiveStreamContainerFragment()
        /**
         * The bounds require one object that is both a Context, for the inflater and entry point,
         * and a LifecycleOwner, for the binding and the LiveData scope.
         */
        override fun <O> inflate(
            context: O,
            root: ViewGroup,
            navViewModel: NavViewModel
        ): View
                where O : Context, O : LifecycleOwner {
            val entryPoint = EntryPointAccessors.fromApplication(
                context,
                SnsLiveNavMenuOptionLiveStreamingEntryPoint::class.java
            )

            // Not attached to root, so the caller decides where the returned view is added.
            val binding = NavItemLiveBinding.inflate(
                LayoutInflater.from(context),
                root,
                false
            )

            val snsConfigRepository = entryPoint.configRepository()

            binding.apply {
                setNavViewModel(navViewModel)
                // The flow is collected in the owner's lifecycle coroutine context while the
                // LiveData is observed.
                setNewTagEnabled(snsConfigRepository.getNewTagEnabled().asLiveData(context.lifecycleScope.coroutineContext))
                setScope(entryPoint.scope())
                setLiveStreamReminder(entryPoint.liveStreamReminder())

                this.liveStreamReminderFlow = snsConfigRepository.getLiveStreamReminderFlow()
                // Without a lifecycle owner the binding would not observe LiveData values such as
                // the new-tag flag.
                this.lifecycleOwner = context
            }

            return binding.root
        }

        /**
         * Any context that is not an AppCompatActivity, including null, yields false, because a
         * support fragment manager is needed to show the terms screen.
         */
        override suspend fun isNavigationAllowed(context: Context?): Boolean {
            if (context is AppCompatActivity) {
                val entryPoint = EntryPointAccessors.fromApplication(
                    context,
                    SnsLiveNavMenuOptionLiveStreamingEntryPoint::class.java
                )
                val scopeManager = entryPoint.scope()
                val config = entryPoint.configRepository()
                val liveStreamReminder = entryPoint.liveStreamReminder()

                // The terms check and timer start run on the IO context and return the result from
                // there.
                return withContext(scopeManager.ioContext) {
                    if (config.getTOSAllowed()) {
                        liveStreamReminder.startLiveStreamReminderTimer()
                        true
                    } else {
                        // Terms not yet accepted: show the terms of service screen instead
                        withContext(scopeManager.mainContext) {
                            context.supportFragmentManager.beginTransaction().apply {
                                // Slides up on enter and down when popped; the other two
                                // transitions have no animation.
                                setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                                add(
                                    android.R.id.content,
                                    LiveStreamTermsOfServiceFragment.newInstance(),
                                    LiveStreamTermsOfServiceFragment::class.java.simpleName
                                )
                                // Putting it on the back stack lets Back dismiss the terms screen.
                                addToBackStack(LiveStreamTermsOfServiceFragment::class.java.simpleName)
                                commit()
                            }

                        }
                        // Refusing keeps the current tab selected while the terms screen is shown.
                        false
                    }
                }
            }
            return false
        }
    }
}
