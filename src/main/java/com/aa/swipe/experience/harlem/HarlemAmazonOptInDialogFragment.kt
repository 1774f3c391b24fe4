/*
 * A dialog asks the user to opt in to a community experience and records the user's answer as a
 * vote. When preferences become ready, it takes the rules checker from a matching active
 * experience in the activity-shared view model, or otherwise creates a PrefsRuleChecker, and
 * records that the dialog was shown. Confirming logs an analytics event and sends a vote for
 * option 0 with the prompt id from the arguments. Skipping logs an event and finalizes. The rules
 * checker is set only in onPrefsReady, so if a confirmation succeeds before that call, the
 * experience is not marked finished.
 */
package com.aa.swipe.experience.harlem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import analytics.events.AnalyticsEvent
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
import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentExperienceHarlemBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import logging.Logger

@ExperimentalCoroutinesApi
@FlowPreview
class HarlemAmazonOptInDialogFragment : ExperienceOptInDialogFragment(OptInProviderImpl.HARLEM_AMAZON_2021) {

    override val TAG = "HarlemAmazonDialogFragment"

    val viewModel by activityViewModels<ExperienceViewModel>()
    private var rulesChecker: ExperienceRuleChecker? = null

    /**
     * This reads from arguments under provider.experienceKey, and newInstance stores the response
     * under the key of the same provider given to the superclass, so the two match. The value is
     * null when there are no arguments.
     */
    val xpResponse: CommunityXpResponse? by lazy {
        arguments?.getParcelable(provider.experienceKey)
    }

    companion object {
        fun newInstance(
            communityXpResponse: CommunityXpResponse?
                       ) = HarlemAmazonOptInDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(OptInProviderImpl.HARLEM_AMAZON_2021.experienceKey, communityXpResponse)
            }
        }
    }

    fun sendFeedback(optionId: Int, promptId: String?) {
        val communityId = MemberManager.harlemAmazonCommunityExperienceId
        // If either id is null or blank, the dialog closes without a network call.
        if(communityId.isNullOrBlank() || promptId.isNullOrBlank()) {
            finalize()
            return
        }

        CommunityXpRepository.registerCommunityXp(
            communityId,
            CommunityXpVoteRequest(promptId, optionId)
                                                 ) {
            // A result counts as success only when it carries neither a failure nor data, and only
            // then is the experience marked finished. A result with either one is logged as an
            // error. The dialog is finalized in both cases.
            if (it.failure == null && it.data == null) {
                rulesChecker?.finishExperience(ActiveExperience.HARLEM_AMAZON.rules)
            } else {
                Logger.error("Error occur while recording community experience answer.")
            }
            finalize()
        }
    }

    override fun onDismissedWithoutOptIn() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.HARLEM_AMAZON_2021_SKIP_CTA_TAPPED)
        finalize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
                             ): View {
        val binding = DataBindingUtil.inflate<FragmentExperienceHarlemBinding>(inflater, R.layout.fragment_experience_harlem, container, false)
        binding.viewModel = provider.getViewModel()
        binding.handler = this
        return binding.root
    }

    override fun onOptInConfirmed() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.HARLEM_AMAZON_2021_ADD_BADGE_CTA_TAPPED)
        sendFeedback(0, xpResponse?.promptId)
    }

    override fun onPrefsReady(preferences: Prefs) {
        // If the view model has an active experience with this key, its checker is used.
        // Otherwise, a new prefs-based checker is created for the key. Each call increments the
        // shown count and sets the last-shown day to today.
        rulesChecker = viewModel.findActiveExperience(ActiveExperience.HARLEM_AMAZON.key)?.getRulesChecker()
                ?: PrefsRuleChecker(ActiveExperience.HARLEM_AMAZON.key, preferences)
        rulesChecker?.apply {
            incrementTimesShown()
            setLastTimeShownToToday()
        }
    }

}
