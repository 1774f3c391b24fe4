/*
 * Builds the landing-screen model by pairing the welcome cards from the instruction-steps
 * dependency, copied into an immutable list, with the aspect ratio read from the feed
 * configuration.
 */
package com.app.swipe.bode.telmelix.onboarding

import app.addphotos.AddPhotosInstructionSteps
import kotlinx.collections.immutable.toImmutableList
import app.profile.onboarding.FutureBoardingPhotoExamplesModel
import app.telmelix.defaults.FeedConfig

/**
 * Keeps no state of its own, so each createState call reads both dependencies again.
 */
internal class OnboardingContentProvider(
    private val welcomeCardsUseCase: AddPhotosInstructionSteps,
    private val photoUploadConfiguration: FeedConfig,
) {

    /** Presentation model for the Future Boarding landing screen. */
    fun createState(): FutureBoardingPhotoExamplesModel =
        FutureBoardingPhotoExamplesModel(
            steps = welcomeCardsUseCase.getWelcomeCards().toImmutableList(),
            exampleGridAspectRatio = photoUploadConfiguration.aspectRatio,
        )
}
