package com.aa.swipe.experience.optin.valentines

import analytics.AnalyticsEvent
import androidx.fragment.app.activityViewModels
import com.aa.swipe.experience.ExperienceViewModel
import com.aa.swipe.experience.active.ActiveExperience
import com.aa.swipe.experience.optin.ExperienceOptInDialogFragment
import com.aa.swipe.experience.optin.OptInProviderImpl
import com.aa.swipe.experience.rules.ExperienceRuleChecker
import com.aa.swipe.experience.rules.PrefsRuleChecker
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Prefs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class ValentinesOptInDialogFragment : ExperienceOptInDialogFragment(OptInProviderImpl.VALENTINES_2021) {

    override val TAG: String = "Valentines21OptInDialog"

    private var rulesChecker: ExperienceRuleChecker? = null

    /**
     * Scoped to the activity, so it sees experiences the activity has already registered.
     */
    val viewModel: ExperienceViewModel by activityViewModels()

    override fun onDismissedWithoutOptIn() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.VALENTINES_21_OPTIN_NO_THANKS_TAPPED)
    }

    override fun onOptInConfirmed() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.VALENTINES_21_OPTIN_TAPPED)
        // Null if onPrefsReady never ran. The rule updates are then skipped, but finalize still
        // runs.
        rulesChecker?.apply {
            // Raising times shown to the maximum makes canDisplay return false from now on.
            finishExperience(ActiveExperience.VALENTINES_2021.rules)
            optUserIntoExperience()
        }
        finalize()
    }

    override fun onPrefsReady(preferences: Prefs) {
        // First grab the rules check from the experience if it already exists.
        // We will need it again if the user Opts-in.
        var rulesChecker = viewModel
            .findActiveExperience(ActiveExperience.VALENTINES_2021.key)
            ?.getRulesChecker()

        // If that fails, then we will need to instantiate our own.
        if (rulesChecker == null) {
            // The fallback writes to the same prefs keys as the experience's own checker, because
            // keys are built from the user and experience key.
            rulesChecker = PrefsRuleChecker(ActiveExperience.VALENTINES_2021.key, preferences)
        }
        rulesChecker.apply {
            // Recorded when prefs are ready, before any choice, so a dismissal still counts as a
            // showing.
            incrementTimesShown()
            setLastTimeShownToToday()
        }
        // Set the member variable for later use if the user opts-in
        this.rulesChecker = rulesChecker
    }

    companion object
}
