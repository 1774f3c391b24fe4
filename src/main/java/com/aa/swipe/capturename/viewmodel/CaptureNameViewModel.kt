/*
 * Keeps the name page's state and, on continue, asks the server to accept the trimmed name before
 * storing it and moving on.
 */
package com.aa.swipe.capturename.viewmodel

import app.onboarding2.OnboardingRepository
import com.aa.swipe.capturename.model.CaptureNameAction
import com.aa.swipe.capturename.model.CaptureNameCommand
import com.aa.swipe.capturename.model.CaptureNameState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.main.util.OnboardingValidator
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase

/**
 * The create-user flow's name step: continue is on only for a valid name; the server checks it
 * (validateFirstName) and the accepted name goes into the registration.
 */
class CaptureNameViewModel(
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val onboardingRepo: OnboardingRepository,
) : MviViewModel<CaptureNameState>(CaptureNameState()) {
    override suspend fun handleAction(action: MviAction) {
        // Snapshot taken before the action; both continue outcomes are built from it, so the
        // loading flag set below does not carry into them.
        val current = state.value
        // Typing clears any server error and enables continue only for a name OnboardingValidator
        // accepts.
        when (action) {
            is CaptureNameAction.OnNameChanged -> updateState(
                current.copy(name = action.name, errorText = null, continueEnabled = OnboardingValidator.isValidName(action.name)),
            )
            is CaptureNameAction.ContinueTapped -> {
                updateState(current.copy(isLoading = true))
                // Only the server and the registration see the trimmed name, for example " Ann "
                // becomes "Ann"; the typed text in the state stays as entered.
                val name = current.name.trim()
                val response = onboardingRepo.validateFirstName(name)
                if (response.isSuccessful) {
                    accountRegistrationUseCase.updateRegistrationDetails(firstName = name)
                    updateState(current)
                    dispatchCommand(CaptureNameCommand.LoadNextOnboardingState)
                } else {
                    updateState(current.copy(errorText = response.message.orEmpty(), isSubPromptVisible = false))
                }
            }
        }
    }
}
