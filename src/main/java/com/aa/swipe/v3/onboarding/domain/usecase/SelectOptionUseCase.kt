/*
 * Applies a tapped option to an attribute step's options and returns a new state, which is
 * persisted through the repository before it is returned. Single-select replaces the whole
 * selection, while multi-select toggles one option within selectionLimit.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingOption
import app.profile.onboarding.OnboardingState

import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository

import kotlinx.collections.immutable.toImmutableList

class SelectOptionUseCase(
    private val onboardingRepo: OnboardingRepository,
) : ApplyOnboardingOptionUseCase {

    override fun applyOption(
        currentState: OnboardingState.AttributeState,
        option: OnboardingOption,
    ): OnboardingState.AttributeState {
        // With a limit of 1, every option is rewritten, so only the options whose value matches
        // end up selected and all the others are cleared.
        val updatedOptions = if (currentState.selectionLimit == 1) {
            currentState.options.map { it.copy(isSelected = (it.value == option.value)) }.toImmutableList()
        } else {
            // This is counted before the map, so the limit applies to the earlier selection. For
            // example, with a limit of 3 and 3 already selected, tapping an unselected option
            // leaves it unselected.
            val currentSelected = currentState.options.count { it.isSelected }
            currentState.options.map { opt ->
                if (opt.value == option.value) {
                    when {
                        opt.isSelected -> opt.copy(isSelected = false)

                        option.isSelected &&
                            currentSelected < currentState.selectionLimit ->
                                opt.copy(isSelected = true)

                        else -> opt
                    }
                } else {
                    opt
                }
            }.toImmutableList()
        }

        val newState = currentState.copy(
            options = updatedOptions,
        )

        onboardingRepo.persistState(newState)

        return newState
    }
}
