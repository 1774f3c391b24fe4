/*
 * Stores a trimmed answer into the matching essay, finding the slot either from a staged edited
 * essay or by essay id, then resets editing fields and saves. If no slot is found, the state comes
 * back unchanged.
 */
package onboarding.prompt

import app.profile.onboarding.OnboardingState
import com.elvodex.util.findIndex
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import kotlinx.collections.immutable.toImmutableList

class SubmitPromptInputAction(
    private val updateOnboardingStepUseCase: OnboardingStateSaver,
) : PromptInputSubmitter {
    override suspend fun submitPromptInput(
        state: OnboardingState,
        promptId: Int,
        input: String,
    ): OnboardingState {
        if (state !is OnboardingState.EssaysState) return state

        val essays = state.essays.toMutableList()
        // A staged essay counts only if its id matches promptId; e.g. staged id 9 with promptId 4
        // falls back to searching the list for id 4.
        val editedEssay = state.editedEssay?.takeIf { it.essayId == promptId }
        val index =
            if (editedEssay != null) {
                state.selectedIndex
            } else {
                essays.findIndex { it.essayId == promptId }
            }

        if (index != null) {
            // The staged essay overwrites whatever sat at that index.
            val baseEssay = editedEssay ?: essays[index]
            essays[index] = baseEssay.copy(essay = input.trim())
            val newState =
                state.copy(
                    essays = essays.toImmutableList(),
                    isEditing = false,
                    showCustomOption = false,
                    editedEssay = null,
                    selectedPromptId = null,
                    selectedIndex = null,
                    editMode = OnboardingState.EssaysState.PromptEditMode.NONE,
                )
            updateOnboardingStepUseCase.saveState(newState)
            return newState
        }

        return state
    }
}
