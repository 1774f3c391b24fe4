/*
 * Turns a prompt choice into essay editing state: it looks up the prompt, builds a blank essay for
 * it, and either stages it against an existing slot or appends it, then saves. Non-essays states
 * and unknown prompt ids return the input state.
 */
package onboarding.prompt

import app.profile.onboarding.OnboardingState
import app.profile.onboarding.OnboardingState.EssaysState
import app.profile.onboarding.OtherEssay
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import kotlinx.collections.immutable.toImmutableList

/**
 * Implementation of PromptSelector
 */
class SelectPromptAction(
    private val updateOnboardingStepUseCase: OnboardingStateSaver,
) : PromptSelector {
    override suspend fun selectPrompt(
        state: OnboardingState,
        promptId: Int,
    ): OnboardingState {
        if (state !is OnboardingState.EssaysState) return state

        val prompt = state.prompts.firstOrNull { it.promptId == promptId } ?: return state
        val essays = state.essays.toMutableList()
        // An explicit selectedIndex wins; otherwise the slot holding editingPromptId is used, and
        // indexOfFirst gives -1 when none matches, which sends control to the append branch.
        val replaceIndex = state.selectedIndex ?: essays.indexOfFirst { it.essayId == state.editingPromptId }
        val newEssay = OtherEssay(essayId = prompt.promptId, title = prompt.prompt.orEmpty(), description = "", characterLimit = 225)

        // While editing an existing slot the new essay replaces it, otherwise it is appended
        val newState =
            if (replaceIndex >= 0 && state.isEditing) {
                // The list is not changed here; the new essay waits in editedEssay with
                // selectedIndex, and SubmitPromptInputAction writes it into that slot when the
                // answer arrives.
                state.copy(
                    essays = essays.toImmutableList(),
                    showCustomOption = true,
                    selectedPromptId = prompt.promptId,
                    selectedIndex = replaceIndex,
                    editedEssay = newEssay,
                    editMode = OnboardingState.EssaysState.PromptEditMode.ANSWERING,
                )
            } else {
                essays.add(newEssay)
                state.copy(
                    essays = essays.toImmutableList(),
                    showCustomOption = true,
                    selectedPromptId = prompt.promptId,
                    selectedIndex = null,
                    editedEssay = null,
                    editMode = OnboardingState.EssaysState.PromptEditMode.ANSWERING,
                )
            }

        updateOnboardingStepUseCase.saveState(newState)
        return newState
    }
}
