/*
 * Defines the states the onboarding transition screen can render. Each state carries drawable and
 * string resource IDs for the background, title and button. Only the more-about-you state can
 * carry a learn-more link.
 */
package com.aa.swipe.onboarding.transitionscreen.model

import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviState

sealed class TransitionScreenState(
    val backgroundImage: Int,
    val title: Int,
    val ctaText: Int,
    open val learnMoreUrl: String? = null,
) : MviState() {

    /**
     * Uses zero for all three resource IDs. Zero is not a valid Android resource ID, so this state
     * has no image or text to show.
     */
    data object EmptyState : TransitionScreenState(0, 0, 0)

    data class MoreAboutYouState(override val learnMoreUrl: String? = null) : TransitionScreenState(
        backgroundImage = R.drawable.transition_photo_collage,
        title = R.string.onboarding_transition_title,
        ctaText = R.string.onboarding_transition_btn,
        learnMoreUrl = learnMoreUrl
    )

    data object PhotosAndPromptsState : TransitionScreenState(
        backgroundImage = R.drawable.upgrade_pic,
        title = R.string.onboarding_transition_title_photos_prompts,
        ctaText = R.string.onboarding_transition_btn_photos_prompts
    )
}
