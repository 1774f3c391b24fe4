/*
 * Eligibility and display are kept apart. canShowExperience asks the rule checker, using the
 * wrapped experience's own rules. maybeShowExperience forwards the stored response to the type
 * provider and returns its result without consulting the rules, so callers check eligibility
 * first.
 */
package com.aa.swipe.experience.provider

import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.ExperienceTypeProvider
import com.aa.swipe.experience.active.Experience
import com.aa.swipe.experience.optin.OptInDismissListener
import com.aa.swipe.experience.rules.ExperienceRuleChecker

/**
 * Wraps an experience with its response and rule checker, and hands showing it
 * to an ExperienceTypeProvider.
 */
class GenericExperienceProvider(
    private val experience: Experience,
    private val response: CommunityXpResponse,
    private val provider: ExperienceTypeProvider,
    private val rulesChecker: ExperienceRuleChecker
) : ExperienceProvider {

    override fun getExperience(): Experience {
        return experience
    }

    override fun getResponse(): CommunityXpResponse {
        return response
    }

    override fun getRulesChecker(): ExperienceRuleChecker {
        return rulesChecker
    }

    override fun canShowExperience(swipeCount: Long): Boolean {
        // swipeCount goes to the checker unchanged, paired with this experience's rules rather
        // than rules supplied by the caller.
        return rulesChecker.canDisplay(swipeCount, experience.rules)
    }

    override fun maybeShowExperience(
        activity: AppCompatActivity?,
        dismissListener: OptInDismissListener?
    ): Boolean {
        // The rule checker is not updated here. The returned boolean is whatever buildAndShow
        // reports, and a null activity or listener is passed through as is.
        return provider.buildAndShow(activity, dismissListener, response)
    }
}
