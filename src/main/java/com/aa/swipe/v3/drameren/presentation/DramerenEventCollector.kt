/*
 * Turns commands from a flow into navigation callbacks: each emitted command goes through
 * handleEvent, which matches the three exit actions and runs the lambda for that exit.
 */
package com.aa.swipe.v3.drameren.presentation

import app.drameren.DramerenExitAction
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.flow.FlowCollector

internal class DramerenEventCollector(
    private val onContinueToMainApp: () -> Unit,
    private val onReturnToPreviousFlow: () -> Unit,
    private val onReturnToDramerenHub: () -> Unit
) : FlowCollector<MviCommand> {
    override suspend fun emit(value: MviCommand) {
        handleEvent(value)
    }

    private fun handleEvent(event: MviCommand) {
        // This `when` is a statement with no else branch, so any command that is not one of these
        // exit actions is silently ignored.
        when (event) {
            DramerenExitAction.ContinueToMainApp -> onContinueToMainApp()
            DramerenExitAction.ReturnToPreviousFlow -> onReturnToPreviousFlow()
            DramerenExitAction.ReturnToDramerenHub -> onReturnToDramerenHub()
        }
    }

}
