/*
 * Shows a full-screen survey dialog for a SurveyContest that newInstance puts in the fragment
 * arguments. onViewCreated reads the contest, reports the display to SurveyManager and analytics,
 * fills the bound views and wires the taps. The CTA button and the image both go to onCtaClicked,
 * which acts only while the "surveyContestCTA" remote flag is on. The exit button and the back key
 * both go to trackDismissed, which reads eventID, the one piece of state set during setup.
 */
package com.aa.swipe.interstitial

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.R

import com.aa.swipe.v3.discovery.presentation.components.BaseDialogFragment
import com.elvodex.util.AnalyticsTracker
import d.a.a.i.h.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import com.aa.swipe.databinding.FragmentSurveyInterstitialBinding
import d.a.a.x0.ScreenUtils
import d.a.a.z0.RemoteConfigUtil

class SurveyInterstitial : BaseDialogFragment() {

    /**
     * Set from the contest in onViewCreated so that trackDismissed, which has no contest
     * parameter, can tag its event with the id.
     */
    private var eventID: String = ""

    /**
     * Not assigned in this class; it must be set before onViewCreated runs for a contest with an
     * imageURL, or reading it throws.
     */
    lateinit var imageLoader: PicassoImageLoader

    private lateinit var binding: FragmentSurveyInterstitialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_interstitial, container, false)
        // Requested here because a window feature must be requested before content is set, and the
        // dialog takes this view as its content only after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.survey_background)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Closing the dialog with the back button counts as a dismissal
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // The dismissal is tracked before super.onBackPressed cancels the dialog.
                trackDismissed()
                super.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a contest argument nothing below runs: the views stay empty, no click listeners
        // are set and eventID keeps its initial value.
        val surveyContest: SurveyContest? = arguments?.getParcelable(SURVEY_CONTEST_KEY)

        surveyContest?.let { contest ->
            eventID = contest.id

            // This runs on every view creation, so a recreated fragment reports the display again.
            SurveyManager.onSurveyDisplayed(contest)

            AnalyticsTracker.getInstance().track(
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.IN_HOUSE_MODAL_DISPLAYED)
                    .setProperties(
                        hashMapOf(
                            AnalyticsKeys.SURVEY_ID to contest.id,
                        )
                    )
                    .build()
            )

            binding.apply {
                surveyTitle.text = contest.header
                surveySubtitle.text = contest.subtext
                surveyActionCta.text = contest.ctaText

                // The same size is used for width and height, so the image is requested as a
                // square.
                val imageSize = ScreenUtils.dpToPx(context, 280)

                contest.imageURL?.let { imageURL ->
                    imageLoader.loadImage(
                        imageView = surveyImage,
                        identifier = "SurveyInterstitialEventImage",
                        value = imageURL,
                        fetchDrawableFromDisk = true,
                        imageWidth = imageSize,
                        imageHeight = imageSize,
                    )
                }

                surveyActionCta.setOnClickListener {
                    onCtaClicked(contest)
                }

                surveyImage.setOnClickListener {
                    onCtaClicked(contest)
                }

                // This path tracks the dismissal and then closes the dialog with dismiss().
                surveyExitCta.setOnClickListener {
                    trackDismissed()
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog's window is shown by then; MATCH_PARENT in
        // both directions stretches it over the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun trackDismissed() {
        AnalyticsTracker.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.IN_HOUSE_MODAL_DISMISSED)
                .setProperties(
                    hashMapOf(
                        AnalyticsKeys.SURVEY_ID to eventID,
                    )
                )
                .build()
        )
    }

    fun onCtaClicked(surveyContest: SurveyContest) {
        // With the flag off the click does nothing: there is no tracking or navigation, and the
        // dialog stays open.
        val remoteConfig = RemoteConfigUtil.isEnabled("surveyContestCTA")

        if (remoteConfig) {
            SurveyManager.onSurveyClicked(surveyContest)

            AnalyticsTracker.getInstance().track(
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.IN_HOUSE_MODAL_CLICKED)
                    .setProperties(
                        hashMapOf(
                            AnalyticsKeys.SURVEY_ID to surveyContest.id,
                        )
                    )
                    .build()
            )
            // ACTION_VIEW lets any app that handles the ctaURL open it; the dialog is dismissed
            // after the activity is started.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(surveyContest.ctaURL))
            startActivity(intent)
            dismiss()
        }
    }

    companion object {
        private const val SURVEY_CONTEST_KEY = "surveyContestKey"

        private val TAG: String = SurveyInterstitial::class.java.name

        /**
         * The contest goes into the arguments Bundle, not a field, so the system can restore it
         * when it recreates the fragment.
         */
        fun newInstance(surveyContest: SurveyContest): SurveyInterstitial {
            val args = Bundle().apply {
                putParcelable(SURVEY_CONTEST_KEY, surveyContest)
            }
            return SurveyInterstitial().apply {
                arguments = args
            }
        }
    }
}
