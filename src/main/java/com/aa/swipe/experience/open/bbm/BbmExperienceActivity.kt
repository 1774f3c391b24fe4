/*
 * Submits a short free-text answer for a community experience campaign. The positive click reads
 * the field and calls sendFeedback, which finishes at once if the input is invalid or an id is
 * missing. Otherwise it registers the answer through CommunityXpRepository and finishes from the
 * callback. Dismissing postpones the next prompt by two days. The callback's else branch moves the
 * opt-out date 100 years ahead and adds 5 to the presentation count.
 */
package com.aa.swipe.experience.open.bbm

import android.content.Context
import android.content.Intent
import analytics.events.AnalyticsEvent
import com.aa.swipe.data.repo.CommunityXpRepository
import com.aa.swipe.data.request.CommunityXpVoteRequest
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.open.OpenEndedExperienceActivity
import com.aa.swipe.experience.open.OpenEndedExperienceProviderImpl
import com.aa.swipe.main.MemberManager
import com.aa.swipe.util.AnalyticsUtil
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.util.Prefs
import logging.Logger
import org.joda.time.DateTime

class BbmExperienceActivity : OpenEndedExperienceActivity(OpenEndedExperienceProviderImpl.BBM) {

    private val TAG = "BbmExperienceActivity"

    override val screenName: String
        get() = TAG

    override fun onPositiveClicked() {
        if (!ClickDebouncer.isClickAllowed(screenName)) return
        // Null text becomes empty, which sends sendFeedback down its early-exit branch.
        val freeFormText = binding.activityOpenEndedExperienceEditText.text ?: ""
        sendFeedback(
            text = freeFormText.toString(),
            campaignId = MemberManager.blkBusMoCommunityExperienceId,
            promptId = communityXpResponse?.promptId
        )
    }

    override fun onFeedbackDismissed() {
        AnalyticsUtil.logEvent(screenName, AnalyticsEvent.BLK_BUS_MO_FEEDBACK_CLOSE_TAPPED)
        val prefs = Prefs(this)
        // Sets the opt-out date to two days from now, for example Monday becomes Wednesday.
        prefs.setBlkBMOptOutDateTime(DateTime.now().plusDays(2))
    }

    fun sendFeedback(text: String, campaignId: String?, promptId: String?) {
        // The length check uses the same limit as the input filter. If any check fails, the screen
        // finishes without sending, for example with empty text or with a null promptId when no
        // response was passed.
        if (text.isEmpty() || text.length > provider.viewModel.experienceMaxChars || campaignId.isNullOrBlank() || promptId.isNullOrBlank()) {
            finalize()
            return
        }

        // finalize runs inside the callback for both branches, so the screen stays open until the
        // request answers.
        CommunityXpRepository.registerCommunityXp(campaignId, CommunityXpVoteRequest(promptId, 0, text)) { response ->
            if (response.failure != null || response.data != null) {
                Logger.tag("BlkVoiceFeedbackActivit").log("Error occur while recording community experience answer.")
            } else {
                val prefs = Prefs(this@BbmExperienceActivity)
                prefs.setBlkBMOptOutDateTime(DateTime.now().plusYears(100))
                prefs.blkBMPresentationCount = prefs.blkBMPresentationCount + 5
            }
            finalize()
        }
    }

    companion object {
        /**
         * A null response is still put into the extras. setupExperience then keeps the defaults
         * and leaves communityXpResponse null, so positive clicks finish without sending.
         */
        fun createIntent(context: Context, communityXpResponse: CommunityXpResponse?): Intent {
            return Intent(context, BbmExperienceActivity::class.java).apply {
                putExtra(OpenEndedExperienceActivity.OPEN_ENDED_EXPERIENCE_KEY, communityXpResponse)
            }
        }
    }
}
