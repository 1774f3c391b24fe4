package onboarding.prompt

import app.profile.onboarding.OnboardingState

/**
 * Interface for prompt selection behavior
 */
interface PromptSelector {
    /**
     * Returns the state to use next, which may be the input state unchanged.
     */
    suspend fun selectPrompt(state: OnboardingState, promptId: Int): OnboardingState
}
