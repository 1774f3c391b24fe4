/*
 * Declares the suspend contract for clearing a prompt slot from an onboarding state.
 */
package onboarding.prompt

import app.profile.onboarding.OnboardingState

/**
 * Interface for prompt removal behavior
 */
interface PromptSlotRemover {
    suspend fun clearPromptSlot(
        state: OnboardingState,
        promptId: Int,
        shouldKeepReplacementSlot: Boolean,
    ): OnboardingState
}
