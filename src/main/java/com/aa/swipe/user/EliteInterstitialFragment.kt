/*
 * Shows Elite's introduction as a full-screen dialog whose feature rows appear or hide according
 * to configuration flags. The close and "no thanks" buttons and the back key dismiss it, while the
 * Elite button opens the tier-two rate card through a result launcher. A successful purchase
 * result dismisses the dialog. Whenever the fragment detaches, it asks a host activity that
 * implements InterstitialHost to show the Elite intro interstitial.
 */
package com.aa.swipe.user

import analytics.events.AnalyticsEvent
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.aa.swipe.R
import com.aa.swipe.databinding.BaseSwipeProfileBinding
import com.aa.swipe.interstitial.InterstitialHost
import com.aa.swipe.interstitial.InterstitialType2
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import javax.inject.Inject
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Full-screen dialog introducing Elite, with a button that opens the Elite rate card.
 */
class EliteInterstitialFragment : HiltBindingComponentFragment() {
    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var userIdProvider: SessionStore

    @Inject
    lateinit var memberManager: MemberBalanceManager

    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; registering later, such as in a click handler, throws.
     */
    private val rateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onRateCardResult(result)
    }

    companion object {
        const val TAG = "EliteInterstitialFragment"
        const val DAY_TWO = 1
        const val DAYS_FOUR_TO_NINE = 2
        const val DAYS_TEN_PLUS = 3

        /**
         * Creates a new Elite interstitial fragment.
         * @return New instance of an Elite interstitial fragment.
         */
        fun create(): EliteInterstitialFragment {
            return EliteInterstitialFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads this style through theme to build the
        // full-screen dialog.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    //region Interstitial Lifecycle Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment, attach it to the Screen with bindings
        val inflate = BaseSwipeProfileBinding.inflate(layoutInflater, container, false)
        // Replace the dialog background
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_interstitial)

        // Runs on every view creation, so a recreated view, for example after a configuration
        // change, sends the event again.
        AnalyticsTracker.sendEventWithOrigin(TAG, AnalyticsEvent.ELITE_DIALOG_SHOWN)
        // Each flag's value is read once here, so a flag that changes while the dialog is open
        // does not update the rows.
        inflate.superlikeContainer.visibility =
            if (appConfiguration.superLikeEnabled.value) View.VISIBLE else View.GONE
        inflate.boostContainer.visibility =
            if (appConfiguration.boostEnabled.value) View.VISIBLE else View.GONE
        inflate.stealthModeContainer.visibility =
            if (appConfiguration.stealthModeEnabled.value) View.VISIBLE else View.GONE
        inflate.superLikeFeatureText.setText(R.string.introducing_boost_super_like_super_like_feature_text_two)

        inflate.eliteNoThanks.setOnClickListener { onNoThanksClick(it) }
        inflate.introducingEliteCloseBtn.setOnClickListener { onCloseClick(it) }
        inflate.eliteBtn.setOnClickListener { onEliteButtonClick(it) }
        return inflate.root
    }

    /**
     * Fires on every detach, whatever the cause of dismissal; if the activity is not an
     * InterstitialHost, the safe cast makes this a no-op.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as? InterstitialHost)?.showInterstitial(InterstitialType2.EliteIntro)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG)
    }

    /**
     * Overridden so dialog won't be limited to its default width.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back press is routed to the fragment's dismiss so the fragment is removed along with
        // its dialog.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                this@EliteInterstitialFragment.dismiss()
            }
        }
    }
    //endregion

    private fun onNoThanksClick(view: View?) {
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onEliteButtonClick(view: View?) {
        // The debounce is keyed by the view's string form, so rapid taps on the same button launch
        // only one rate card.
        if (ClickDebouncer.isClickAllowed(view.toString())) {
            RateCardType2.TierTwo.launch(requireContext(), SourceOrigin.INTERSTITIAL, SourceEvent.ELITE_CTA, rateCardResult)
        }
    }

    private fun onRateCardResult(result: ActivityResult) {
        // Any other result, such as a cancel, leaves the interstitial open so the member can still
        // choose.
        if (result.resultCode == Activity.RESULT_OK) {
            dismiss()
        }
    }
}
