/*
 * Shows a sized dialog that tells the member how many minutes a boost lasts, then acts on the
 * boost button by opening the power boost flow, starting a boost directly, or opening the Boost
 * rate card. Which action runs depends on MemberBalanceManager's answers about available boosts,
 * an active boost and power boost options, checked at tap time. Every exit path (close button,
 * back press, pause) sets prefs.isBoostDialogInActive to true, and most also call dismissSummary.
 * SwiperViewModel is scoped to the activity, so the BoostTapped action reaches the swiper screen
 * that hosts the dialog.
 */
package com.aa.swipe.user

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.coroutine.scope.CoroutineScopeProvider
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import ratecard.RateCardType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.R
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostProfileDialogFragment : HiltSecondaryComponentFragment() {

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var scope: CoroutineScopeProvider

    @Inject
    lateinit var memberManager: MemberBalanceManager

    @Inject
    lateinit var userIdProvider: SessionStore

    private val swiperViewModel: SwiperViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        var view = requireActivity().layoutInflater.inflate(R.layout.layout_boost_profile_dialog, container)
        val boostButton = view.findViewById<Button>(R.id.boostButton)
        val closeButton = view.findViewById<LinearLayout>(R.id.closeBoostYourProfile)
        val boostInfoTextView = view.findViewById<TextView>(R.id.boostInfoTextView)
        // Converts the balance's boost duration from milliseconds to whole minutes with integer
        // division, so 1,800,000 ms gives "30" and 90,000 ms gives "1". The !! throws if the
        // duration is null.
        val durationInMin = (memberManager.getBalances().boostDurationInMs!!.toInt() / 1000 / 60).toString()
        boostInfoTextView.text = getString(R.string.boost_your_profile_message, durationInMin)

        bindCloseButton(prefs, closeButton)

        boostButton.setOnClickListener {
            // The shared debounce key drops rapid repeat taps, so one tap cannot run a branch
            // twice.
            if (ClickDebouncer.isClickAllowed("swipeFragmentBoostInitiate")) {
                // This branch applies when a boost is available, none is active and power boost
                // options exist. The choice is handed to the swiper screen through the view model
                // instead of starting a boost here.
                if (memberManager.hasBoostAvailable() && !memberManager.isBoostActive() && memberManager.hasPowerBoostOptions()) {
                    prefs.isBoostDialogInActive = true
                    swiperViewModel.dispatchAction(SwiperAction.BoostTapped)
                    dismissSummary()
                } else if (memberManager.hasBoostAvailable() && !memberManager.isBoostActive() && !memberManager.hasPowerBoostOptions()) {
                    lifecycleScope.launch(scope.computeContext) {
                        // Suspends until boostSessionStartedFlow emits its first value. The dialog
                        // is dismissed only when that value is true, so a failed start leaves it
                        // open.
                        if (memberManager.boostSessionStartedFlow.first() == true) {
                            // below code block should execute on main thread
                            withContext(scope.mainContext) {
                                dismissSummary()
                            }
                        }
                    }

                    memberManager.startBoost(BoostSource.MAIN)
                } else {

                    // Reached when no boost is available or one is already active, for example
                    // when hasBoostAvailable() is false. It opens the Boost rate card with
                    // Promotion and None offers.
                    RateCardType.Boost.launch(
                        requireContext(),
                        source = SourceOrigin.MAIN,
                        sourceEvent = SourceEvent.BOOST_CTA,
                        offerTypes = listOf(OfferType.Promotion, OfferType.None),
                    )
                }
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(userIdProvider.userId, TAG )
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the fixed dialog size from dimension resources is
        // applied here rather than in onCreateView.
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.dialog_boost_your_profile_width),
            resources.getDimensionPixelSize(R.dimen.dialog_boost_your_profile_height)
        )
    }

    fun bindCloseButton(prefs: AppPreferences, closeButton: LinearLayout) {
        closeButton.setOnClickListener {
            prefs.isBoostDialogInActive = true
            dismissSummary()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()

        // A custom Dialog is used so that back press records the dialog as inactive before
        // dismissing it.
        return object :Dialog(context, R.style.Theme_AppCompat_Dialog_MinWidth){
            override fun onBackPressed() {
                prefs.isBoostDialogInActive = true
                dismiss()
            }
        }
    }

    /**
     * Pausing the screen also dismisses the dialog and marks it inactive, so it does not survive
     * the app being backgrounded.
     */
    override fun onPause() {
        super.onPause()
        dismissSummary()
        prefs.isBoostDialogInActive = true
    }

    companion object {
        private const val TAG = "BoostYourProfileDialogFragment"
        fun getTag() = TAG
    }

}
