/*
 * Lists the states the profile facade can be in: idle, opening profile-quality steps, pass and
 * rewind animations, and a subscription prompt.
 */
package com.aa.swipe.v3.profile.domain.facade

import app.profile.model2.ProfileDetailsDomainModel
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

sealed class ProfileFacadeState {
    data object Idle : ProfileFacadeState()
    data class OpenProfileQuality(val profileQualityStepIds: List<Int>? = null) : ProfileFacadeState()
    /**
     * The profile here is private, so it still takes part in equals and hashCode, but code outside
     * the class cannot read it.
     */
    data class AnimatePass(private val profile: ProfileDetailsDomainModel) : ProfileFacadeState()
    data class AnimateRewind(private val profile: ProfileDetailsDomainModel) : ProfileFacadeState()

    data class ShowSubscription(
        val rateCardType: RateCardType2,
        val sourceOrigin: SourceOrigin,
        val sourceEvent: SourceEvent,
        private val userProfileToRewind: ProfileDetailsDomainModel
    ) : ProfileFacadeState()
}
