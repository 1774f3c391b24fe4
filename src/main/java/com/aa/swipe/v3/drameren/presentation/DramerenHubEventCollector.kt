package com.aa.swipe.v3.drameren.presentation

import app.drameren.DramerenHubNavigation
import drameren.DramerenCriteria
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.flow.FlowCollector
import verification.TriggerType

/**
 * Collects navigation events from DramerenHub and invokes callbacks.
 * Each onX callback handles one navigation event.
 */
class DramerenHubEventCollector<T>(
    private val onDismiss: () -> Unit,
    private val onLaunchEditProfileToCompleteMissingCriteria: (DramerenCriteria) -> Unit,
    private val onLaunchSelfieVerification: (TriggerType) -> Unit,
    private val onLaunchEditProfileToUploadNewPhoto: () -> Unit,
) : FlowCollector<T> {

    suspend fun handleEvent(event: MviCommand) {
        // Commands other than these four navigation events match no branch and are ignored.
        when (event) {
            is DramerenHubNavigation.Dismiss -> onDismiss()
            is DramerenHubNavigation.LaunchEditProfileToCompleteMissingCriteria ->
                onLaunchEditProfileToCompleteMissingCriteria(event.criterion)
            is DramerenHubNavigation.LaunchSelfieVerification ->
                onLaunchSelfieVerification(event.triggerType)
            is DramerenHubNavigation.LaunchEditProfileToUploadNewPhoto ->
                onLaunchEditProfileToUploadNewPhoto()
        }
    }

    /**
     * Every emitted value is cast to MviCommand. A T that is not a MviCommand throws ClassCastException
     * here.
     */
    override suspend fun emit(value: T) {
        handleEvent(value as MviCommand)
    }
}
