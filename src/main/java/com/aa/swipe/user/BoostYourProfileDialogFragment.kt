/*
 * Shows a full-screen dialog that offers the member a profile boost, with a caption giving the
 * boost length in minutes. Tapping the boost button starts a boost through MemberManager when one
 * is available and none is running: it waits for a non-empty boost session guid, stores it in
 * Prefs and dismisses. Otherwise it opens the boost rate card screen. Leaving by the close button,
 * by back press or by any pause sets isBoostDialogInActive to true. prefs is created in
 * onCreateView, and the later handlers dereference it with !!, so they rely on that order.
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
import androidx.fragment.app.DialogFragment
import com.aa.swipe.main.BoostInitiaionSource
import com.aa.swipe.main.MemberManager
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.util.AnalyticsUtil
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import io.reactivex.disposables.Disposable
import app.ui.res.ViewUtils

/**
 * The close button, the back press and the onPause override all record
 * setBoostDialogInActive(true) on their way out.
 */
class BoostYourProfileDialogFragment : DialogFragment() {

    /**
     * Assigned only in onCreateView. Other classes can read it but not set it.
     */
    var prefs: Prefs? = null
        private set
    /**
     * Subscription to the boost session guid stream. It is disposed after the first non-empty
     * guid, or in onDestroyView.
     */
    private var boostDisposable: Disposable? = null

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app going to the background, closes the dialog instead of keeping
        // it for the return.
        dismiss()
        prefs!!.isBoostDialogInActive = true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtil.logScreenViewed(TAG)
    }

    override fun onDestroyView() {
        // Stops the guid callback from writing prefs or dismissing after the view is gone.
        boostDisposable?.dispose()
        boostDisposable = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            // Stretches the window to fill the screen in both directions.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom Dialog subclass, so that back press records the inactive flag before
        // dismissing.
        return object : Dialog(requireActivity(), getTheme()) {

            override fun onBackPressed() {
                prefs!!.isBoostDialogInActive = true
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The title feature is requested before the layout is inflated into the dialog.
        getDialog()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_boost_your_profile, container)

        val boostMeBtn = view.findViewById<View>(R.id.boost_me_btn) as Button
        val closeBtn = view.findViewById<View>(R.id.close_boost_your_profile) as LinearLayout
        val moreMatchesTxt = view.findViewById<View>(R.id.moreMatchesTxt) as TextView
        // Converts milliseconds to whole minutes by integer division. For example, 900000 ms
        // becomes 900 s, which becomes 15.
        moreMatchesTxt.text = getString(
            R.string.boost_confirmation_caption,
            (MemberManager.getBalances().boostDurationInMs!!.toInt() / 1000 / 60).toString()
        )

        prefs = Prefs(requireContext())
        setupCloseListener(prefs!!, closeBtn)

        ViewUtils.setOnClickListener(boostMeBtn) {
            // Drops repeated taps that arrive too soon after the last one under this key.
            if (ClickDebouncer.isClickAllowed("swipeFragmentBoostInitiate")) {
                if (MemberManager.hasBoost() && !MemberManager.isBoostActive) {
                    // The subscription is set up before requestBoost is called. Empty guids are
                    // ignored. The first non-empty guid is saved as the session id, the
                    // subscription is ended and the dialog closes.
                    boostDisposable = MemberManager.boostSessionGuidObservable.subscribe {
                        if (it.isNotEmpty()) {
                            prefs?.boostSessionId = it
                            boostDisposable?.let { disposable ->
                                if (!disposable.isDisposed) {
                                    disposable.dispose()
                                }
                            }
                            dismiss()
                        }
                    }
                    MemberManager.requestBoost(BoostInitiaionSource.MAIN)
                } else {
                    // No boost to spend, or one already running, so the member is sent to buy one
                    // from the main-screen boost CTA.
                    startActivity(RateCardType2.Boost.createIntent(requireContext(), SourceOrigin.MAIN, SourceEvent.BOOST_CTA))
                }
            }
        }

        return view
    }

    companion object {
        private val TAG = "BoostYourProfileDialogFragment"
        /**
         * Exposes the private tag. Java callers see it as getLogTag.
         */
        val logTag: String
            @JvmName("getLogTag")
            get() = TAG
    }

    /**
     * Takes prefs as a parameter, so the listener uses the instance passed at setup.
     */
    fun setupCloseListener(prefs: Prefs, closeBoostYourProfile: LinearLayout) {
        ViewUtils.setOnClickListener(closeBoostYourProfile) {
            prefs.isBoostDialogInActive = true
            this.dismiss()
        }
    }

}
