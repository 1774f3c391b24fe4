/*
 * Runs the Voto Latino choices screen. A positive click takes the selected option and the prompt
 * id and submits them as a community-experience vote under the member id. When the request comes
 * back with neither failure nor data, the experience is marked finished through the preference
 * rule checker. Closing the feedback only sends an analytics event. Every path through
 * sendFeedback ends in finalize(), whether ids are missing, the vote fails or it succeeds.
 */
package com.aa.swipe.experience.choices.voto

import android.content.Context
import android.content.Intent
import com.aa.swipe.data.repo.CommunityXpRepository
import com.aa.swipe.data.request.CommunityXpVoteRequest
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.active.ActiveExperience
import com.aa.swipe.experience.choices.ChoicesExperienceActivity
import com.aa.swipe.experience.choices.ChoicesExperienceProviderImpl
import com.aa.swipe.experience.rules.PrefsRuleChecker
import com.aa.swipe.main.MemberManager
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Prefs
import shared.app.core.analytics.model.AnalyticsEvent
import shared.app.core.util.ClickGuard
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import timber.log.Timber

@ExperimentalCoroutinesApi
@FlowPreview
class VotoLatinoChoicesActivity : ChoicesExperienceActivity(ChoicesExperienceProviderImpl.VOTO_LATINO) {
    override val tag: String = "VotoLatinoChoicesActivity"

    /**
     * Created on first use and keyed by the Voto Latino experience key, then used to record the
     * experience as finished.
     */
    val ruleChecker by lazy {
        PrefsRuleChecker(ActiveExperience.VOTO_LATINO.key, Prefs(this))
    }

    override fun onPositiveClicked() {
        // Taps that ClickGuard rejects for this tag are ignored.
        if(!ClickGuard.isAllowed(tag)) return
        // Nothing happens when no option is selected. The selected id is converted to an Int for
        // the vote request.
        getChoicesAdapter().getSelectedOptionId()?.let {
            // The member id serves as the campaign id of the vote.
            val campaignId = MemberManager.getMemberId()
            val promptId = getChoicesViewModel().getCommunityXpResponse()?.getPromptId()
            sendFeedback(promptId, campaignId, it.toInt())
        }
    }

    override fun onFeedbackClosed() {
        AnalyticsUtil.track(tag, AnalyticsEvent.CHISPA_VOTO_FEEDBACK_CLOSED_TAPPED)
    }

    fun sendFeedback(promptId: String?, campaignId: String?, optionId: Int) {
        // When either id is missing, the screen closes without making a request.
        if (promptId == null || campaignId == null) {
            finalize()
            return
        }
        CommunityXpRepository.registerCommunityXp(campaignId, CommunityXpVoteRequest(promptId, optionId)) { repositoryResponse ->

            if (repositoryResponse.failure == null && repositoryResponse.data == null) {
                // Reached only when both failure and data are null, which counts as a recorded
                // vote. A response that carries data goes to the error branch.
                ruleChecker.finishExperience(ActiveExperience.VOTO_LATINO.rules)
            } else {
                Timber.e("Error occur while recording community experience answer.")
            }

            // Runs after either branch, so the screen closes even when the vote fails.
            finalize()
        }
    }

    companion object {

        /**
         * Stores the prompt response under the ChoicesExperienceKey extra, passing a null response
         * through unchanged.
         */
        fun createIntent(context: Context, communityXpResponse: CommunityXpResponse?): Intent {
            return Intent(context, VotoLatinoChoicesActivity::class.java).apply {
                putExtra("ChoicesExperienceKey", communityXpResponse)
            }
        }
    }
}
