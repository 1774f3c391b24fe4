package com.aa.swipe.v3.drameren.presentation

import app.drameren.DramerenExitAction
import app.ui.Command
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns exit commands from the view model into navigation callbacks.
 */
internal class DramerenEventCollector(
    private val onContinueToMainApp: () -> Unit,
    private val onReturnToPreviousFlow: () -> Unit,
    private val onReturnToDramerenHub: () -> Unit
) : FlowCollector<Command> {
    override suspend fun emit(value: Command) {
        handleEvent(value)
    }

    private fun handleEvent(event: Command) {
        // Used as a statement, so any command other than these three exit actions is ignored.
        when (event) {
            DramerenExitAction.ContinueToMainApp -> onContinueToMainApp()
            DramerenExitAction.ReturnToPreviousFlow -> onReturnToPreviousFlow()
            DramerenExitAction.ReturnToDramerenHub -> onReturnToDramerenHub()
        }
    }

}
