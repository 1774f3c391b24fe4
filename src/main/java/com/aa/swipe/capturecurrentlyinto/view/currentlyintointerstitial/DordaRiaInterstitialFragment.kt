/*
 * Hosts the interstitial's Compose page and carries out the commands its view model emits. The
 * page receives the view model and this fragment's handleCommand, so commands reach the fragment
 * through that callback. Adding to profile logs an analytics event, opens edit profile at the
 * currently-into section and pops this fragment; maybe later only pops it. Each resume tells the
 * activity, if it is an InterstitialHost, that this interstitial was shown.
 */
package com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.capturecurrentlyinto.model.interstitial.DordaRiaInterstitialCommand
import com.aa.swipe.capturecurrentlyinto.vm.interstitial.DordaRiaInterstitialViewModel
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.interstitial.InterstitialHost
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.mvi.vm.MviCommand

/**
 * Full-screen interstitial asking the user to add what they are currently into to their profile.
 * Injected through InterstitialFragmentBase (eventTrackingManager is set by
 * InterstitialMembersFactory).
 */
class DordaRiaInterstitialFragment : InterstitialFragmentBase() {
    override val TAG: String = "DordaRiaInterstitialFragment"

    /**
     * Nullable and assigned from outside, so the event is not tracked if it was never set.
     */
    @JvmField
    var eventTrackingManager: EventTrackingManager? = null

    private val viewModel: DordaRiaInterstitialViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                DordaRiaInterstitialPage(viewModel, ::handleCommand)
            }
        }

    /**
     * Runs on every resume, so coming back to the fragment reports it as shown again.
     */
    override fun onResume() {
        super.onResume()
        (activity as? InterstitialHost)?.onInterstitialShown(InterstitialType2.DordaRia)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is DordaRiaInterstitialCommand.OpenEditProfile -> {
                eventTrackingManager?.track(
                    AnalyticsEventBuilder().setName(AnalyticsEvent.CURRENTLY_INTO_ADD_TAPPED.name).build(),
                )
                startActivity(EditUserActivity.newIntent(requireContext(), EditUserActivity.ANCHOR_CURRENTLY_INTO))
                // Popped after the activity starts, so the interstitial is gone when the user
                // returns.
                parentFragmentManager.popBackStack()
            }
            is DordaRiaInterstitialCommand.Dismiss -> parentFragmentManager.popBackStack()
        }
    }

    companion object {
        fun newInstance(): DordaRiaInterstitialFragment = DordaRiaInterstitialFragment()
    }
}
