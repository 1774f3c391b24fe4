/*
 * Shows the opt-in dialog for the VOTO_LATINO experience and handles its buttons. newInstance
 * stores a CommunityXpResponse in the fragment arguments under the provider's experienceKey.
 * onOptInTapped tracks a tap and passes the host activity and that stored response to the
 * provider's launchPostOptIn. recordImpression bumps the show count and last-shown date on a rules
 * checker from the activity-scoped ExperienceViewModel, or on a PrefsRuleChecker built from the
 * given Prefs.
 */
package com.aa.swipe.experience.optin.voto

import android.os.Bundle

import androidx.fragment.app.activityViewModels

import com.aa.swipe.analytics.event.AnalyticsEvent
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.ExperienceViewModel
import com.aa.swipe.experience.active.ActiveExperience
import com.aa.swipe.experience.optin.ExperienceOptInDialogFragment
import com.aa.swipe.experience.optin.OptInProvider
import com.aa.swipe.experience.optin.OptInProviderImpl
import com.aa.swipe.experience.rules.PrefsRuleChecker
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Prefs

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class VotoLatinoOptInDialogFragment : ExperienceOptInDialogFragment(OptInProviderImpl.VOTO_LATINO) {

    override val logTag = "VotoLatinoOptInDialogFragment"

    /**
     * Scoped to the host activity, so this fragment shares one ExperienceViewModel instance with
     * the activity and its other fragments.
     */
    val viewModel by activityViewModels<ExperienceViewModel>()

    companion object {

        fun newInstance(communityXpResponse: CommunityXpResponse?) =
            VotoLatinoOptInDialogFragment().apply {
                arguments = Bundle().apply {
                    // The response is stored under the same experienceKey that onOptInTapped reads
                    // back; a null response here means launchPostOptIn later receives null.
                    putParcelable(OptInProviderImpl.VOTO_LATINO.experienceKey, communityXpResponse)
                }
            }
    }

    override fun onOptInTapped() {
        AnalyticsUtil.trackEvent(logTag, AnalyticsEvent.CHISPA_VOTO_OPTIN_TAPPED)
        val provider: OptInProvider = OptInProviderImpl.VOTO_LATINO
        provider.launchPostOptIn(
            activity,
            arguments?.getParcelable(optInProvider.experienceKey)
        )
    }

    override fun onNoThanksTapped() {
        AnalyticsUtil.trackEvent(logTag, AnalyticsEvent.CHISPA_VOTO_OPTIN_NO_THANKS_TAPPED)
    }

    /**
     * If the view model has no provider for this key, or that provider has no rules checker, a new
     * PrefsRuleChecker over the passed preferences is used, so the impression is still recorded.
     */
    override fun recordImpression(preferences: Prefs) {
        (viewModel.getExperienceProvider(ActiveExperience.VOTO_LATINO.key)
            ?.rulesChecker ?: PrefsRuleChecker(ActiveExperience.VOTO_LATINO.key, preferences))
            .run {
                // Both updates go to the same checker instance, so the show count and the
                // last-shown date change together.
                incrementTimesShown()
                setLastTimeShownToToday()
            }
    }
}
