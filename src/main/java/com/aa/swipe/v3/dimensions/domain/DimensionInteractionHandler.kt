/*
 * Turns each UI dimensions event into a domain interaction, then hands it to the tracker along
 * with the repository's answered count. The sign-up date is fetched only for the displayed and
 * add-tapped cases.
 */
package com.aa.swipe.v3.dimensions.domain

import com.aa.swipe.interstitial.InterstitialManager
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase
import com.aa.swipe.v3.dimensions.data.DimensionsDataSource

/**
 * Resolves UI-layer [DimensionsEvent] values into domain [DimensionInteraction]s and
 * forwards them to [TrackDimensionsEvent] together with the answered-question count
 * from the repository.
 */
class DimensionInteractionHandler(
    private val getUserSignUpDate: SignUpDateUseCase,
    private val dimensionsRepository: DimensionsDataSource,
    private val trackDimensionsEvent: TrackDimensionsEvent,
) {
    suspend fun handle(interaction: DimensionsEvent) {
        val domainEvent = when (interaction) {
            DimensionsEvent.Displayed ->
                DimensionInteraction.InterstitialDisplayed(daysSinceSignUp())
            DimensionsEvent.AddTapped ->
                DimensionInteraction.InterstitialAddTapped(daysSinceSignUp())
            is DimensionsEvent.Dismissed ->
                DimensionInteraction.InterstitialDismissed(method = interaction.method)
        }
        // A null config from loadConfig counts as zero answered questions, so the event is still
        // tracked when nothing is loaded.
        trackDimensionsEvent.trackEvent(
            event = domainEvent,
            dimensionsAnswered = dimensionsRepository.loadConfig()?.countAnsweredQuestions() ?: 0,
        )
    }

    /**
     * This suspends while the sign-up date is fetched, so handle must run inside a coroutine
     * whenever it takes this branch.
     */
    private suspend fun daysSinceSignUp(): Int {
        val signUpDate = getUserSignUpDate.fetchSignUpDate()
        return InterstitialManager.daysSince(signUpDate)
    }
}
