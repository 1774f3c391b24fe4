/*
 * Supplies extra experiences and returns only the active ones, here from a single live streaming
 * intro interstitial built with the SNS config repository.
 */
package com.aa.swipe.core

import com.aa.swipe.experience.AdditionalExperienceProvider
import com.aa.swipe.experience.active.Experience
import com.aa.swipe.tmg.interstitial.LiveStreamingIntoInterstitial
import com.aa.swipe.tmg.repos.SnsConfigRepository

class BlkAdditionalExperienceProvider(
    private val snsConfigRepository: SnsConfigRepository,
) : AdditionalExperienceProvider {

    override fun additionalActiveExperiences(): List<Experience> {
        // The list is rebuilt on each call, so the active check is read fresh every time.
        val allExperiences = listOf(
            LiveStreamingIntoInterstitial(snsConfigRepository),
        )
        return allExperiences.filter { it.active }
    }
}
