package onboarding.prompt

import app.profile.onboarding.OnboardingState

/**
 * Interface for prompt input submission behavior
 */
interface PromptInputSubmitter {
    /**
     * Stores input as the answer for promptId and ends editing.
     */
    suspend fun submitPromptInput(
        state: OnboardingState,
        promptId: Int,
        input: String,
    ): OnboardingState
}
