/*
 * Shows a full-screen opt-in dialog that records each showing in Prefs, logs screen and button
 * analytics, and either dismisses on decline or opens BlkVoiceFeedbackActivity with the
 * CommunityXpResponse given to newInstance. onCreateView inflates the binding, then onViewCreated
 * runs setupDialog, which wires the two buttons. The no-thanks button, a back press, or being
 * stopped while showing without the educate tap each log the no-thanks event. The dialog is
 * dismissed when the feedback activity returns RESULT_OK.
 */
package com.aa.swipe.experience.blkvoice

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
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentBlkVoiceOptInBinding
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.ui.res.ViewUtils
import java.util.Date
import java.util.HashMap

class BlkVoiceOptInDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; setupClickListeners reads it, so that setup must not run before
     * the view exists.
     */
    private lateinit var binding: FragmentBlkVoiceOptInBinding
    private var prefs: Prefs? = null
    /**
     * Set on the educate tap so that onStop, reached when the launched activity covers this
     * screen, does not log a no-thanks event.
     */
    private var educateAnAllyButtonTapped = false

    companion object {
        /**
         * Request code that onActivityResult matches to dismiss after the feedback activity
         * reports RESULT_OK.
         */
        const val DISMISS_BLK_VOICE_OPT_IN_DIALOG_REQUEST = 102
        val TAG = "BlkVoiceOptInDialogFragment"

        /**
         * The response may be null; it is stored in the arguments under the same key that
         * onEducateAnAllyClicked reads back.
         */
        fun newInstance(communityXpResponse: CommunityXpResponse?): BlkVoiceOptInDialogFragment {
            val bundle = Bundle().apply {
                putParcelable("blkVoiceCommunityXpKey", communityXpResponse)
            }
            return BlkVoiceOptInDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialog()
    }

    /**
     * Runs after onViewCreated, so this full-screen size replaces the fixed 1024 by 1024 size set
     * in configureWindow.
     */
    override fun onStart() {
        super.onStart()

        // Make the dialog take up the full screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press is handled here without calling super, so instead of the default cancel it
        // logs a no-thanks and dismisses.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                trackEvent(AnalyticsEvent.BLK_VOICES_OPT_IN_NO_THANKS_TAPPED)
                dismissIfShowing()
            }
        }
    }

    fun onEducateAnAllyClicked(view: View) {
        educateAnAllyButtonTapped = true
        trackEvent(AnalyticsEvent.BLK_VOICES_OPT_IN_SHARE_MY_VOICE_TAPPED)
        // Null when newInstance received null; it is passed on to createIntent unchanged.
        val communityXpResponse = arguments?.getParcelable<CommunityXpResponse>("blkVoiceCommunityXpKey")
        val intent = BlkVoiceFeedbackActivity.createIntent(requireContext(), communityXpResponse)
        // Started from the fragment so the result returns to this fragment's onActivityResult with
        // the request code.
        startActivityForResult(intent, DISMISS_BLK_VOICE_OPT_IN_DIALOG_REQUEST)
    }

    fun onNoThanksClicked(view: View) {
        trackEvent(AnalyticsEvent.BLK_VOICES_OPT_IN_NO_THANKS_TAPPED)
        dismissIfShowing()
    }

    /**
     * Does nothing when the dialog is null or already hidden, so every decline path and
     * onActivityResult can call it.
     */
    fun dismissIfShowing() {
        val dialog = this.dialog
        if (dialog?.isShowing == true) {
            dismiss()
        }
    }

    /**
     * Prefs are updated first and the screen view is logged last, once for each time the view is
     * created.
     */
    fun setupDialog() {
        updateOptInPrefs()
        configureWindow()
        setupClickListeners()
        trackScreenView()
    }

    /**
     * Sets a black background and a fixed 1024 by 1024 size; onStart later replaces the size with
     * full screen.
     */
    fun configureWindow() {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.black)

        dialog?.window?.setLayout(
            1024,
            1024
        )
    }

    fun setupClickListeners() {
        ViewUtils.setClickListener(binding.educateAnAllyBtn) {
            onEducateAnAllyClicked(it)
        }
        ViewUtils.setClickListener(binding.blkVoiceOptInNoThanks) {
            onNoThanksClicked(it)
        }
    }

    /**
     * Runs on each view creation, so the count rises by one per showing, for example from 2 to 3
     * on the third.
     */
    fun updateOptInPrefs() {
        val context = requireContext().applicationContext
        prefs = Prefs(context)

        // Set the timestamp if it's not already set
        if (prefs?.isBlkFeedbackTimeStampSet == false) {
            // The timestamp is written only on the first showing; the flag stops later showings
            // from moving it.
            prefs?.setAppCommonTimestamp(Date().time)
            prefs?.isBlkFeedbackTimeStampSet = true
        }

        // Increment the presentation count
        prefs?.let { prefs ->
            val currentCount = prefs.blkFeedbackPresentationCount!!
            prefs.blkFeedbackPresentationCount = currentCount + 1
        }
    }

    /**
     * Button events go through AnalyticsUtil tagged with TAG, while the screen view below goes
     * through EventTrackingManager with user, screen and origin params.
     */
    fun trackEvent(eventType: AnalyticsEvent) {
        AnalyticsUtil.logEvent(TAG, eventType)
    }

    fun trackScreenView() {
        val analyticsBuilder = HashMap<String, String>().apply {
            put(AnalyticsKeys.USER_ID, Constants.prefsUserId)
            put(AnalyticsKeys.SCREEN_ID, TAG)
            put(AnalyticsKeys.ORIGIN, TAG)
        }

        EventTrackingManager.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.SCREEN_VIEWED)
                .setParams(analyticsBuilder)
                .build()
        )
    }

    /**
     * Acts only while the dialog is still showing: after the educate tap the no-thanks event is
     * skipped, but the dialog is dismissed either way before super.onStop.
     */
    override fun onStop() {

        dialog?.let { dialog ->
            if (dialog.isShowing) {
                if (!educateAnAllyButtonTapped) {
                    trackEvent(AnalyticsEvent.BLK_VOICES_OPT_IN_NO_THANKS_TAPPED)
                }
                dismissIfShowing()
            }
        }

        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or results such as RESULT_CANCELED, leave the dialog up.
        if (requestCode == DISMISS_BLK_VOICE_OPT_IN_DIALOG_REQUEST && resultCode == Activity.RESULT_OK) {
            dismissIfShowing()
        }
    }

    /**
     * Inflates through data binding and keeps the binding for setupClickListeners, which
     * onViewCreated calls next.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentBlkVoiceOptInBinding>(inflater, R.layout.fragment_blk_voice_opt_in, container, false)
        this.binding = binding
        return binding.root
    }
}
