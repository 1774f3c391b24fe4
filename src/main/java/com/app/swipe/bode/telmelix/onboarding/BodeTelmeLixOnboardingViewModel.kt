package com.app.swipe.bode.telmelix.onboarding

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * ViewModel for Photo Studio onboarding.
 *
 * Owns upload/completion state.
 * Photo upload is handled by [TelmeLixSyncFacade].
 */
class BodeTelmeLixOnboardingViewModel(
    private val syncFacade: TelmeLixSyncFacade,
) : MviViewModel<BodeTelmeLixOnboardingState>(BodeTelmeLixOnboardingState.Editing) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is BodeTelmeLixOnboardingAction.FlowStarted -> {
                onFlowStarted()
            }

            is BodeTelmeLixOnboardingAction.ReviewCompleted -> {
                uploadAndComplete()
            }
        }
    }

    private suspend fun uploadAndComplete() {
        // Only an Editing state may start an upload. A repeated ReviewCompleted during Uploading
        // or after Completed is ignored, so the sync never runs twice.
        if (state.value != BodeTelmeLixOnboardingState.Editing) return
        updateState(BodeTelmeLixOnboardingState.Uploading)
        syncFacade.sync()
        updateState(BodeTelmeLixOnboardingState.Completed)
        dispatchCommand(BodeTelmeLixOnboardingCommand.PhotoUploadComplete)
    }

    /**
     * Called when [TelmeLixOnboardingFlow] starts. Prepares the sync facade and resets state
     * to editing, unless an upload is in progress.
     */
    fun onFlowStarted() {
        // Re-entering the flow mid-upload leaves the upload state alone. From Completed, the state
        // resets to Editing so the flow can run again.
        if (state.value is BodeTelmeLixOnboardingState.Uploading) return
        syncFacade.prepare()
        updateState(BodeTelmeLixOnboardingState.Editing)
    }
}
