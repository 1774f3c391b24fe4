/*
 * Fetches drawer content and either asks the view to show it or turns off the pending flag. Both
 * actions lead into fetchAndShowDrawer: a poll passes only before its gate is marked, a check only
 * while polling reads enabled, and each passes its trigger label along.
 */
package com.aa.swipe.chivalrymode.drawer.viewmodel

import com.aa.swipe.chivalrymode.drawer.model.DramerenModeDrawerLauncherAction
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeDrawerLauncherCommand
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeDrawerLauncherState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import app.drawer.DrawerDataUseCase
import app.polling.PollOnceState
import app.polling.PollingDisabler
import app.polling.PollingStatusReader

class DramerenModeDrawerLauncherViewModel(
    private val getDramerenModeWarningStrikeDrawerContentUseCase: DrawerDataUseCase,
    private val isDramerenModeWarningDrawerPendingUseCase: PollingStatusReader,
    private val clearDramerenModeWarningDrawerPendingUseCase: PollingDisabler,
    private val pollGate: PollOnceState
) : MviViewModel<DramerenModeDrawerLauncherState>(initialState = DramerenModeDrawerLauncherState.Idle) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is DramerenModeDrawerLauncherAction.PollForFallbackDrawerContent -> {
                if (!pollGate.needsFirstPoll()) return
                // The gate is marked before the fetch starts, so it stays marked even when the
                // fetch finds nothing.
                pollGate.markPolled()
                fetchAndShowDrawer("polling")
            }
            is DramerenModeDrawerLauncherAction.CheckForPendingRtnDrawerContent -> {
                if (isDramerenModeWarningDrawerPendingUseCase.isPollingEnabled()) {
                    fetchAndShowDrawer("rtn")
                }
            }
        }
    }

    suspend fun fetchAndShowDrawer(triggerMechanism: String) {
        // A call made while an earlier fetch is still Loading returns at once, so overlapping
        // triggers do not load twice.
        if (state.value is DramerenModeDrawerLauncherState.Loading) return

        updateState(DramerenModeDrawerLauncherState.Loading)
        val content = getDramerenModeWarningStrikeDrawerContentUseCase.loadDrawerData()
        // State goes back to Idle whatever the load returned, before the result is inspected.
        updateState(DramerenModeDrawerLauncherState.Idle)

        // A null result and content whose hasContent() is false both take the else branch and
        // disable polling.
        if (content?.hasContent() == true) {
            dispatchCommand(DramerenModeDrawerLauncherCommand.ShowDrawer(content, triggerMechanism))
        } else {
            clearDramerenModeWarningDrawerPendingUseCase.disablePolling()
        }
    }
}
