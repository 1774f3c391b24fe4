/*
 * Ends prompt editing in an essays onboarding state, optionally removing the essay whose id
 * matches the prompt, then saves and returns the new state; any other state is returned untouched.
 */
package onboarding.prompt

import app.profile.onboarding.OnboardingState
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import kotlinx.collections.immutable.toImmutableList

class RemovePromptSlotAction(
    private val updateOnboardingStepUseCase: OnboardingStateSaver,
) : PromptSlotRemover {
    override suspend fun clearPromptSlot(
        state: OnboardingState,
        promptId: Int,
        shouldKeepReplacementSlot: Boolean,
    ): OnboardingState {
        if (state !is OnboardingState.EssaysState) return state

        val essays = state.essays.toMutableList()
        // When the slot is kept, the essay list stays as is and only the editing fields are reset.
        if (!shouldKeepReplacementSlot) {
            essays.removeIf { it.essayId == promptId }
        }

        val newState =
            state.copy(
                essays = essays.toImmutableList(),
                showCustomOption = false,
                editedEssay = null,
                selectedPromptId = null,
                editMode = OnboardingState.EssaysState.PromptEditMode.NONE,
            )

        updateOnboardingStepUseCase.saveState(newState)
        return newState
    }
}
