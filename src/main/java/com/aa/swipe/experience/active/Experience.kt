package com.aa.swipe.experience.active

import android.content.Context
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.provider.ExperienceProvider
import com.aa.swipe.model.experience.ExperienceRules

/**
 * A base for all experiences we have
 */
interface Experience {
    /**
     * ActiveExperience returns null for a null response.
     */
    fun getProvider(context: Context, response: CommunityXpResponse?) : ExperienceProvider?
    val campaignId: String
    /**
     * Identifier handed to the rule checker; keep it unique per experience.
     */
    val key: String
    val active: Boolean

    /**
     * The type of experience this is
     */
    val experienceType: ExperienceType

    /**
     * The rules for when the experience should be shown in the event it should be
     */
    val rules: ExperienceRules
}
