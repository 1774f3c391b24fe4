/*
 * Defines the closed set of one-off commands as sealed MviCommand subtypes. Data is attached only
 * where a User or a rate-card SourceEvent is needed.
 */
package com.aa.swipe.spotlight.main.model

import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand

sealed class SpotlightCommand : MviCommand() {
    object GoToSwiper : SpotlightCommand()
    object ShowAttentionModal : SpotlightCommand()
    object ShowErrorDialog : SpotlightCommand()
    object ShowLearnMorePage : SpotlightCommand()
    object OpenLocationSettings : SpotlightCommand()
    data class ShowExtendedProfile(val user: User) : SpotlightCommand()
    /**
     * user is nullable here, unlike in ShowExtendedProfile.
     */
    data class ShowSuperLikeRateCard(val user: User?, val source: SourceEvent) : SpotlightCommand()
    object ShowSuperLikeAnimation : SpotlightCommand()
}
