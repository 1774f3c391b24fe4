/*
 * A sign-up step screen that renders a Compose rate card primer page and turns its commands into
 * navigation. Both view models are activity-scoped, so this fragment shares the create-user flow
 * state with the other steps of the same activity. A Continue command, or a paywall result that
 * reports a purchase, logs an analytics event and asks the create-user flow for its next step. A
 * ShowPaywall command opens the rate card and routes its result back through the registered
 * launcher. Paddings are hidden while this screen is resumed.
 */
package com.aa.swipe.ratecardprimer.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import analytics.events.AnalyticsEvent
import app.ratecard.RateCardType2
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ratecardprimer.model.RateCardPrimerCommand
import com.aa.swipe.ratecardprimer.vm.RateCardPrimerViewModel
import com.elvodex.util.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateCardPrimerFragment : RateCardPrimerFragmentBase() {
    @Inject
    lateinit var appConfiguration: AppPreferences

    private val TAG = "WelcomeFragment"
    private val rateCardPrimerViewModel: RateCardPrimerViewModel by activityViewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    // Moves on once the paywall reports a successful purchase
    private val subscriptionRateCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both checks must pass. A missing extra reads as false, so a cancelled result, or an OK
        // result without the purchase flag, leaves the user on this screen.
        if (it.resultCode == Activity.RESULT_OK &&
            it.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == true
        ) {
            onContinueClicked()
        }
    }

    /**
     * Continue commands and successful paywall purchases both end here, so they log the same event
     * and trigger the same step change.
     */
    private fun onContinueClicked() {
        AnalyticsTracker.trackEvent(getLogTag(), AnalyticsEvent.CONTINUE_BUTTON_PRESSED_WELCOME)
        createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).also {
        // The composition is disposed with the fragment's view lifecycle, so recreating the view
        // builds a fresh composition.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent {
            RateCardPrimerPage(rateCardPrimerViewModel)
        }
    }

    /**
     * Paddings are hidden while this screen is resumed and shown again whenever it pauses.
     */
    override fun onPause() {
        createUserViewModel.showPaddings()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        createUserViewModel.hidePaddings()
    }

    override fun handleCommand(command: MviCommand) {
        // The when has no else branch, so commands other than these two are ignored.
        when (command) {
            is RateCardPrimerCommand.Continue -> {
                onContinueClicked()
            }
            is RateCardPrimerCommand.ShowPaywall -> {
                // Passing the registered launcher sends the paywall's result back to
                // subscriptionRateCardResult.
                command.rateCardType.launchRateCard(
                    requireContext(),
                    command.sourceOrigin,
                    command.sourceEvent,
                    subscriptionRateCardResult,
                    command.selfUserProfile,
                )
            }
        }
    }

    override fun getViewModels(): List<MviViewModel<out MviState>> {
        return listOf(rateCardPrimerViewModel, createUserViewModel)
    }

    override fun getLogTag(): String {
        return TAG
    }

    companion object
}
