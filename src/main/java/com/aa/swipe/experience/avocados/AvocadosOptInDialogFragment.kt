/*
 * Shows an opt-in dialog for a community experience, counts that it was shown, and sends a vote if
 * the member confirms. newInstance puts the response into the fragment arguments under the
 * provider's experienceKey, and xpResponse reads it back from there. onPrefsReady picks a rules
 * checker and updates its show count and date. The skip path calls finalize right away, while the
 * confirm path calls it after sendFeedback's repository callback or after a failed precondition.
 */
package com.aa.swipe.experience.avocados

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
import timber.log.Timber

@ExperimentalCoroutinesApi
@FlowPreview
class AvocadosOptInDialogFragment : ExperienceOptInDialogFragment(OptInProviderImpl.AVOCADOS_FROM_MEXICO_2021) {
    override val TAG: String = "AvocadosDialogFragment"

    val viewModel: ExperienceViewModel by activityViewModels()

    /**
     * Lazy, and read under the same key newInstance writes. It is null when the arguments are
     * missing or hold a null response.
     */
    private val xpResponse: CommunityXpResponse? by lazy {
        arguments?.getParcelable<CommunityXpResponse>(
            provider.experienceKey
        )
    }

    override fun onDismissedWithoutOptIn() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.AVOCADO_2021_SKIP_CTA_TAPPED)
        finalize()
    }

    override fun onOptInConfirmed() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.AVOCADO_2021_ADD_BADGE_CTA_TAPPED)
        // Sends option id 0 as the only answer. A null or blank promptId makes sendFeedback close
        // without sending a request.
        sendFeedback(0, xpResponse?.promptId)
    }

    override fun onPrefsReady(preferences: Prefs) {
        // Uses the checker of the active experience from the activity-scoped view model if there
        // is one. Otherwise it builds a PrefsRuleChecker with the same key, so showings are
        // counted either way.
        rulesChecker = viewModel.findActiveExperience(ActiveExperience.AVOCADOS_FROM_MEXICO.key)
            ?.getRulesChecker()
            ?: PrefsRuleChecker(ActiveExperience.AVOCADOS_FROM_MEXICO.key, preferences)
        // Each time prefs are ready, one more showing is counted and today is stored as the last
        // time shown.
        rulesChecker?.apply {
            incrementTimesShown()
            setLastTimeShownToToday()
        }
    }

    /**
     * Assigned only in onPrefsReady. Until then the safe calls skip the bookkeeping, including
     * finishExperience.
     */
    private var rulesChecker: ExperienceRuleChecker? = null

    fun sendFeedback(optionId: Int, promptId: String?) {
        val experienceId = MemberManager.avocadosFromMexicoCommunityExperienceId
        // Both ids are needed to build the request. If either is null or blank, the dialog closes
        // without a network call.
        if (experienceId.isNullOrBlank() || promptId.isNullOrBlank()) {
            finalize()
            return
        }

        CommunityXpRepository.registerCommunityXp(
            experienceId,
            CommunityXpVoteRequest(promptId, optionId)
        ) {
            if (it.failure != null || it.data != null) {
                Timber.e("Error occur while recording community experience answer.")
            } else {
                rulesChecker?.finishExperience(ActiveExperience.AVOCADOS_FROM_MEXICO.rules)
            }

            // Runs on both branches, so the dialog closes whatever the outcome of the request.
            finalize()
        }
    }

    companion object {
        /**
         * Accepts null. The bundle then stores null under the key, and xpResponse is null too.
         */
        fun newInstance(communityXpResponse: CommunityXpResponse?): AvocadosOptInDialogFragment {
            val fragment = AvocadosOptInDialogFragment()
            fragment.arguments = Bundle().also {
                it.putParcelable(OptInProviderImpl.AVOCADOS_FROM_MEXICO_2021.experienceKey, communityXpResponse)
            }

            return fragment
        }
    }
}
