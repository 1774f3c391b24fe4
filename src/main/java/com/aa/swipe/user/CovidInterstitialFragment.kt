/*
 * Shows a full-screen dialog that invites the user to a COVID experience prompt, with one button
 * that opens CovidChoicesActivity and one that declines. Setup runs from onViewCreated: Prefs is
 * created, the window is configured, and then the button label and listeners are bound. Declining,
 * whether by the button or by the app going to the background, records timestamps and raises an
 * opt-out count in Prefs before dismissing. A back press, or a RESULT_OK coming back from the
 * choices activity, only dismisses.
 */
package com.aa.swipe.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentCovidInterstitialBinding
import app.ui.res.ViewUtils
import java.util.Date

class CovidInterstitialFragment : DialogFragment(), LifecycleObserver {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FragmentCovidInterstitialBinding

    /**
     * Stays null until initPrefs runs from setupViews; while it is null, the decline paths skip
     * their writes but still dismiss.
     */
    private var prefs: Prefs? = null

    fun initPrefs() {
        prefs = Prefs(requireContext().applicationContext)
    }

    fun bindButtons() {

        // A user who has already answered sees the reminder label; anyone else, or a null prefs,
        // gets the opt-in label.
        if (prefs?.isCovidChoiceAnswered == true) {
            binding.covidSelectStatus.text = context?.getString(R.string.covid_experience_reminder_cta)
        } else {
            binding.covidSelectStatus.text = context?.getString(R.string.covid_experience_opt_in_cta)
        }

        // The listeners call companion helpers, passing this fragment in explicitly.
        ViewUtils.setClickListener(binding.covidSelectStatus) {
            openCovidChoices(this, it)
        }

        ViewUtils.setClickListener(binding.noThanksButton) {
            onNoThanksClicked(this, it)
        }
    }

    fun configureWindow() {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.black)
        // onStart runs after onViewCreated and replaces this size with MATCH_PARENT.
        dialog?.window?.setLayout(1024, 1024)
    }

    override fun onStart() {
        super.onStart()
        // Setting the size here, once the dialog window is showing, makes it fill the screen.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This observes the whole process, so ON_STOP arrives when the entire app goes to the
        // background, not just this screen; onDestroyView removes the observer so it does not
        // outlive the view.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        AnalyticsUtil.logScreenViewed(TAG)
        setupViews()
    }

    override fun onDestroyView() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom Dialog, so that a back press goes through dismissDialog instead of the default
        // cancel.
        return object: Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismissFromBack(this@CovidInterstitialFragment)
            }
        }
    }

    // Sending the app to the background while the dialog is showing counts as declining it
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // Going to the background counts as a decline only when the dialog is actually visible.
        if (dialog?.isShowing == true) {
            prefs?.let {
                // This is the same decline record the no-thanks button writes: the two-day stamp
                // is set to now in milliseconds, the seven-day stamp is cleared to 0, and the
                // opt-out count goes up by one, so 2 becomes 3.
                it.setCovidTwoDayTimeStamp(Date().time)
                it.setCovidSevenDayTimeStamp(0)
                it.setCovidPermanentlyOptedOut(it.getCovidPermanentlyOptedOut() + 1)
            }
            dismissDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the choices activity closes the dialog; a cancelled result leaves
        // it showing.
        if (requestCode == DISMISS_COVID_DIALOG_REQUEST && resultCode == Activity.RESULT_OK) {
            dismissDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_covid_interstitial, container, false)
        return binding.root
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) {
            // Allowing state loss lets the dismissal happen after state has been saved, for
            // example from the ON_STOP callback, without an IllegalStateException.
            dismissAllowingStateLoss()
        }
    }

    fun setupViews() {
        initPrefs()
        configureWindow()
        bindButtons()
    }

    companion object {

        const val TAG = "CovidInterstitialFragment"
        /**
         * This request code links the startActivityForResult call in openCovidChoices to the check
         * in onActivityResult.
         */
        const val DISMISS_COVID_DIALOG_REQUEST = 242

        fun newInstance(communityXpResponse: CommunityXpResponse?) : CovidInterstitialFragment {
            val bundle = Bundle()
            // This key must match the one openCovidChoices reads back.
            bundle.putParcelable("covidCommunityXpKey", communityXpResponse)
            val covidInterstitialFragment = CovidInterstitialFragment()
            covidInterstitialFragment.arguments = bundle
            return covidInterstitialFragment
        }

        private fun openCovidChoices(fragment: CovidInterstitialFragment, view: View) {
            val bundle = fragment.arguments
            // Null when there are no arguments or no stored response; it is passed on to
            // createIntent unchanged.
            val communityXpResponse = bundle?.getParcelable<CommunityXpResponse>(
                "covidCommunityXpKey")

            fragment.startActivityForResult(CovidChoicesActivity.createIntent(fragment.requireContext(),
                                                                              communityXpResponse), DISMISS_COVID_DIALOG_REQUEST)
        }

        private fun onNoThanksClicked(fragment: CovidInterstitialFragment, view: View) {
            fragment.prefs?.let {
                // If prefs is still null, nothing is recorded, but the dialog is dismissed anyway.
                it.setCovidTwoDayTimeStamp(Date().time)
                it.setCovidSevenDayTimeStamp(0)
                it.setCovidPermanentlyOptedOut(it.getCovidPermanentlyOptedOut() + 1)
            }
            fragment.dismissDialog()
        }

        private fun dismissFromBack(fragment: CovidInterstitialFragment) {
            fragment.dismissDialog()
        }
    }
}
