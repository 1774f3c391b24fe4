/*
 * Shows a full-screen interstitial for either the boost-end or the peak-time type, with the type
 * passed in through the fragment arguments. The call-to-action starts a boost, hands the tap to
 * the swiper view model, or opens the Boost rate card, depending on the member's boost state.
 * Close requests go out through closeFragmentSubject, and the host is told on detach. While
 * visible, the fragment darkens the system bars, records the next happy-hour display time and logs
 * a dialog-displayed event.
 */
package com.aa.swipe.interstitial

import analytics.AnalyticsEventBuilder
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.databinding.InterstitialBaseBinding
import com.aa.swipe.main.BoostInitiaionSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import logging.Logger
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class InterstitialFragment : InterstitialHostFragment(), InterstitialInteractor {

    private lateinit var binding: InterstitialBaseBinding
    @Inject
    lateinit var prefs: AppPreferences
    @Inject
    lateinit var memberManager: MemberBalanceManager
    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Emits true whenever the fragment should be closed: after decline, after a boost is fired or
     * started, or after a completed rate card.
     */
    val closeFragmentSubject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()
    override val TAG = "InterstitialFragment"
    private val swiperViewModel: SwiperViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sends an empty result under this key on every attach, so a listener registered for that
        // key in the same fragment manager is notified.
        setFragmentResult("DetermineInterstitialTag", Bundle())
    }

    companion object {
        private const val EXTRA_TYPE = "extraType"

        /**
         * Only the type's integer value goes into the arguments; onCreateView and ctaClicked map
         * it back with fromValue.
         */
        fun newInstance(type: InterstitialType): InterstitialFragment {
            val interstitialFragment = InterstitialFragment()
            val args = Bundle()
            args.putInt(EXTRA_TYPE, type.value)
            interstitialFragment.arguments = args
            return interstitialFragment
        }
    }

    override fun declineClicked() {
        closeFragmentSubject.onNext(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.interstitial_base, container, false)
        binding.setInteractor(this)
        // A missing argument falls back to 0, and any value that fromValue does not map to a type
        // throws, so newInstance must be used to create this fragment.
        val type = InterstitialType.fromValue(arguments?.getInt(EXTRA_TYPE, 0) ?: 0)
            ?: throw RuntimeException("Interstitial type is required")

        // Only BOOST_END gets the boost-end texts; every other type gets the peak-time texts.
        val model = if (type == InterstitialType.BOOST_END) {
            InterstitialViewModel(
                getString(R.string.boost_end_title),
                getString(R.string.boost_end_message),
                getString(R.string.boost_end_subtitle),
                getString(R.string.boost_end_cta),
                getString(R.string.boost_end_no_thanks),
            )
        } else {
            InterstitialViewModel(
                getString(R.string.peak_time_title),
                getString(R.string.peak_time_message),
                getString(R.string.peak_time_subtitle),
                if (memberManager.hasBoostAvailable()) getString(R.string.peak_time_boost_now) else getString(R.string.peak_time_get_boost),
                getString(R.string.peak_time_no_thanks),
            )
        }
        binding.setViewModel(model)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? InterstitialHost)?.onInterstitialClosed(InterstitialType2.HappyHour)
    }

    override fun ctaClicked() {
        // Repeated taps under this key are dropped by the debouncer, which keeps a double tap from
        // starting two boosts or opening two rate cards.
        if (ClickDebouncer.isClickAllowed("peakTimeBoostInitiate")) {
            // If a boost is available and none is active, members with power boost options send
            // the tap to the swiper view model, and the others start the boost directly. In every
            // other case, such as an active boost or no boost left, the rate card opens.
            if (memberManager.hasPowerBoostOptions() && !memberManager.isBoostActive() && memberManager.hasBoostAvailable()) {
                // fire boost
                swiperViewModel.dispatchAction(SwiperAction.BoostTappedFromPeak)
                closeFragmentSubject.onNext(true)
            } else if (!memberManager.hasPowerBoostOptions() && !memberManager.isBoostActive() && memberManager.hasBoostAvailable()) {
                memberManager.startBoost(BoostInitiaionSource.PEAK_TIME)
                closeFragmentSubject.onNext(true)
            } else {
                // The type is read from the arguments again, so PEAK_TIME reports the peak-time
                // modal source and every other type reports the generic interstitial CTA.
                val sourceEvent = if (InterstitialType.fromValue(arguments?.getInt(EXTRA_TYPE, 0) ?: 0) ==
                    InterstitialType.PEAK_TIME
                ) {
                    SourceEvent.PEAK_TIME_MODAL
                } else {
                    SourceEvent.INTERSTITIAL_CTA
                }
                // The rate card is launched through rateCardResult, so the fragment stays open
                // until that activity returns.
                RateCardType2.Boost.launch(
                    requireContext(), SourceOrigin.PEAK_TIME,
                    sourceEvent = sourceEvent,
                    intentLauncher = rateCardResult,
                    offerDetailsType = listOf(
                        OfferType.Promotion,
                        OfferType.None,
                    ),
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as? BaseSwipeActivity)?.setSystemBarAppearance(isLightStatusBar = false, isLightNavigationBar = false)
    }

    override fun onStop() {
        (requireActivity() as? BaseSwipeActivity)?.revertSystemBarAppearance()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps on the root are consumed and logged, so they never reach views underneath the
        // interstitial.
        binding.interstitialRoot.setOnClickListener(::swallowClick)

        // Stores the current time in milliseconds as the next happy-hour display value each time
        // the view is created.
        prefs.setNextHappyHourDisplay(Date().time)
        val properties = HashMap<String, String>()
        properties["Dialog"] = "peakTime.modal"
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("DIALOG_DISPLAYED")
                .setParams(properties)
                .build(),
        )
    }

    /**
     * Registered as a property initializer so that registration happens before the fragment
     * starts, as the activity result API requires. Only RESULT_OK closes the fragment; a cancelled
     * rate card leaves it showing.
     */
    private val rateCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // finish when rate card was confirmed / completed.
            closeFragmentSubject.onNext(true)
        }
    }

    private fun swallowClick(v: View) {
        Logger.error(TAG, "swallow click")
    }
}
