/*
 * Toggles a core value in onboarding state within the selection limit and recomputes every value's
 * disabled flag. It then saves the new state and returns it. Selected ids are kept as strings,
 * while core values carry Int ids.
 */
package app.onboarding.corevalues

import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import app.profile.onboarding.OnboardingState
import app.profile.onboarding.OnboardingState.OnboardingDateItem
import kotlinx.collections.immutable.toImmutableList

class DefaultCoreValueSelector(
    private val updateOnboardingStepUseCase: OnboardingStateSaver,
) : CoreValueSelector {

    /**
     * Suppose maxSelections is 3 and the selected ids are ["1","2"]. Toggling 5 adds "5" and marks
     * it selected, and because the size now equals 3, every unselected value is disabled. Toggling
     * 1 afterwards removes it, and every value is re-enabled. A select past the limit changes
     * nothing, but the state is still saved.
     */
    override suspend fun toggleCoreValue(state: OnboardingDateItem, coreValueId: Int): OnboardingState {
        val newSelectedIds = state.selectedIds.toMutableList()
        val updatedCoreValues = state.coreValues.toMutableList()
        val coreValueIdString = coreValueId.toString()

        val index = updatedCoreValues.indexOfFirst { it.id == coreValueId }

        if (coreValueIdString in newSelectedIds) {
            // It's already selected, so we deselect it.
            newSelectedIds.remove(coreValueIdString)
            // An id can be in selectedIds without a matching core value. In that case only the id
            // list changes.
            if (index != -1) {
                updatedCoreValues[index] = updatedCoreValues[index].copy(isSelected = false)
            }
        } else {
            // It's not selected; we can select it if the limit hasn't been reached.
            if (newSelectedIds.size < state.maxSelections) {
                newSelectedIds.add(coreValueIdString)
                if (index != -1) {
                    updatedCoreValues[index] = updatedCoreValues[index].copy(isSelected = true)
                }
            }
        }

        // Disable the unselected values once the max limit is reached.
        val maxReached = newSelectedIds.size == state.maxSelections
        // This pass runs over every value, so the disabled flags are rebuilt from the selection on
        // each call rather than only for the toggled value.
        updatedCoreValues.forEachIndexed { i, cv ->
            updatedCoreValues[i] = cv.copy(isDisabled = !cv.isSelected && maxReached)
        }

        val newState = state.copy(
            selectedIds = newSelectedIds.toImmutableList(),
            coreValues = updatedCoreValues.toImmutableList(),
        )

        // Persist the change
        updateOnboardingStepUseCase.saveState(newState)

        return newState
    }
}
