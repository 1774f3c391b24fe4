/*
 * Drives the vaccine awareness opt-in dialog. When preferences are ready, a rule checker counts
 * the showing. A confirm tap logs analytics and sends a community experience vote. A skip tap logs
 * analytics and closes the dialog. Every path ends in finalize(): the vote path calls it after the
 * repository callback runs, or at once when an id is missing.
 */
package com.aa.swipe.experience.vaccine

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.aa.swipe.data.repo.CommunityXpRepository
import com.aa.swipe.data.request.CommunityXpVoteRequest
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.ExperienceViewModel
import com.aa.swipe.experience.active.ActiveExperience
import com.aa.swipe.experience.optin.ExperienceOptInDialogFragment
import com.aa.swipe.experience.optin.OptInProviderImpl
import com.aa.swipe.experience.rules.ExperienceRuleChecker
import com.aa.swipe.experience.rules.PrefsRuleChecker
import com.aa.swipe.main.MemberManager
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Prefs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import analytics.events.AnalyticsEvent
import logging.Logger

@ExperimentalCoroutinesApi
@FlowPreview
class VaccineAwarenessOptInDialogFragment : ExperienceOptInDialogFragment(OptInProviderImpl.VACCINE_AWARENESS) {

    override val TAG: String = "VaccineAwarenessDialogFragment"

    /**
     * Set in onPrefsReady. Until then it is null and the safe calls below do nothing, so a vote
     * answered before preferences arrive closes without calling finishExperience.
     */
    private var rulesChecker: ExperienceRuleChecker? = null
    val viewModel: ExperienceViewModel by activityViewModels()

    /**
     * Read lazily from the arguments under the provider's experience key, while newInstance stores
     * the response under VACCINE_AWARENESS's experience key. It is null if there are no arguments
     * or newInstance was given null.
     */
    val xpResponse: CommunityXpResponse? by lazy {
        arguments?.getParcelable(provider.experienceKey)
    }

    override fun onOptInConfirmed() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.COVID_AWARENESS_ADD_BADGE_CTA_TAPPED)

        // Sends option id 0 with the prompt id. A null response gives a null prompt id, which
        // sendFeedback treats as missing and only finalizes.
        sendFeedback(0, xpResponse?.promptId)
    }

    override fun onDismissedWithoutOptIn() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.COVID_AWARENESS_SKIP_CTA_TAPPED)
        finalize()
    }

    override fun onPrefsReady(preferences: Prefs) {

        val finder = viewModel.findActiveExperience(ActiveExperience.VACCINE_AWARENESS.key)

        // Prefers the rule checker of an active experience found by key in the activity-scoped
        // view model, and otherwise falls back to one backed by the given preferences.
        rulesChecker = finder?.getRulesChecker() ?: PrefsRuleChecker(
            ActiveExperience.VACCINE_AWARENESS.key,
            preferences
        )

        // Runs on each onPrefsReady call, so the times-shown count and last-shown date change
        // whether the user later confirms or skips.
        rulesChecker?.incrementTimesShown()
        rulesChecker?.setLastTimeShownToToday()
    }

    /**
     * When either id is null, empty or blank, this skips the network call and closes straight
     * away. Otherwise the dialog stays open until the repository callback runs.
     */
    fun sendFeedback(optionId: Int, promptId: String?) {
        val communityXpId = MemberManager.vaccineAwarenessCommunityExperienceId
        if (communityXpId.isNullOrBlank() || promptId.isNullOrBlank()) {
            finalize()
            return
        }

        val request = CommunityXpVoteRequest(promptId, optionId)

        CommunityXpRepository.registerCommunityXp(communityXpId, request) {
            if (it.failure != null || it.data != null) {
                Logger.log("Error occur while recording community experience answer.")
            } else {
                // The experience is marked finished with its rules only in this branch.
                rulesChecker?.finishExperience(ActiveExperience.VACCINE_AWARENESS.rules)
            }
            // Runs after both branches, so the dialog closes whatever the outcome.
            finalize()
        }
    }

    companion object {
        /**
         * Stores the response under the experience key, and a null response is stored as null,
         * which later yields a null xpResponse.
         */
        fun newInstance(xpResponse: CommunityXpResponse?): VaccineAwarenessOptInDialogFragment {
            val vaccineAwarenessDialogFragment = VaccineAwarenessOptInDialogFragment()
            val args = Bundle()
            args.putParcelable(OptInProviderImpl.VACCINE_AWARENESS.experienceKey, xpResponse)
            vaccineAwarenessDialogFragment.arguments = args
            return vaccineAwarenessDialogFragment
        }
    }
}
