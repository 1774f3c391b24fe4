/*
 * Turns the occupation screen's actions into view states. The latest typed occupation is kept in a
 * private field. Continue saves it through the essay use case, then emits Continue. Skip emits
 * Skip without saving. Every emitted state carries an updates flag, re-read from the feature flag,
 * the onboarding preference and the app behavior setting at the moment of emission.
 */
package com.aa.swipe.captureoccupation.vm

import com.app.swipe.main.AppPreferences
import com.aa.swipe.captureoccupation.model.CaptureOccupationAction
import com.aa.swipe.captureoccupation.model.CaptureOccupationState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.usecase.OccupationEssayUseCase
import app.featureflags.FeatureFlags

/**
 * The initial state repeats the getter's condition inline because superclass constructor arguments
 * are evaluated before this class's properties exist.
 */
class CaptureOccupationViewModel(
    private val registerOccupationUseCase: OccupationEssayUseCase,
    private val appConfiguration: AppPreferences,
) : MviViewModel<CaptureOccupationState>(
        initialState =
            CaptureOccupationState.Loaded(
                isUpdatesEnabled =
                    FeatureFlags.OnboardingTextUpdates.isEnabled() &&
                        appConfiguration.onboardingFlow.value &&
                        AppBehaviorAccessor.appBehavior2.isOccupationUpdatesEnabled,
            ),
    ) {
    /**
     * Null until the first UpdateOccupation; ContinueTapped reads it from here rather than from
     * the current state.
     */
    private var occupation: String? = null
    /**
     * This is a getter, so it is recomputed on each access, and a change in any of its inputs
     * shows up in the next emitted state.
     */
    private val isUpdatesEnabled get() =
        FeatureFlags.OnboardingTextUpdates.isEnabled() &&
            appConfiguration.onboardingFlow.value &&
            AppBehaviorAccessor.appBehavior2.isOccupationUpdatesEnabled
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureOccupationAction.UpdateOccupation -> {
                occupation = action.occupation
                updateState(
                    CaptureOccupationState.OccupationUpdated(
                        occupation = action.occupation,
                        isUpdatesEnabled = isUpdatesEnabled,
                    ),
                )
            }

            is CaptureOccupationAction.ContinueTapped -> {
                // Both null and "" stop here, with nothing saved and no state emitted.
                if (occupation.isNullOrEmpty()) return
                // The save runs first, so if this suspend call throws, Continue is never emitted.
                registerOccupationUseCase.saveEssay(occupation)

                updateState(
                    CaptureOccupationState.Continue(
                        occupation = occupation,
                        isUpdatesEnabled = isUpdatesEnabled,
                    ),
                )
            }

            is CaptureOccupationAction.SkipTapped -> {
                // Skip leaves the stored occupation untouched.
                updateState(
                    CaptureOccupationState.Skip(
                        isUpdatesEnabled = isUpdatesEnabled,
                    ),
                )
            }
        }
    }
}
