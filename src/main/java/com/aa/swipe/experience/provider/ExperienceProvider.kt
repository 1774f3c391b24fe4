package com.aa.swipe.experience.provider

import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.active.Experience
import com.aa.swipe.experience.optin.OptInDismissListener
import com.aa.swipe.experience.rules.ExperienceRuleChecker

/**
 * One experience ready to be checked and shown. Callers are expected to test canShowExperience
 * with the current swipe count before calling maybeShowExperience.
 */
interface ExperienceProvider {

    /**
     * Returns the Experience of this provider
     */
    fun getExperience(): Experience

    /**
     * Returns the CommunityXpResponse of this provider
     */
    fun getResponse(): CommunityXpResponse

    /**
     * Returns the rule checker associated with this provider
     */
    fun getRulesChecker(): ExperienceRuleChecker

    /**
     * This function will return if this experience can be processed
     */
    fun canShowExperience(swipeCount: Long): Boolean

    /**
     * This function will attempt to show the experience.
     */
    fun maybeShowExperience(
        activity: AppCompatActivity?,
        dismissListener: OptInDismissListener?
    ): Boolean
}
