/*
 * Defines the command that tells the launcher's observer to show a warning drawer.
 */
package com.aa.swipe.chivalrymode.drawer.model

import com.aa.swipe.mvi.vm.MviCommand
import app.drameren.warning.WarningDrawerContent

sealed class DramerenModeDrawerLauncherCommand : MviCommand() {
    /**
     * triggerMechanism defaults to null, and the companion constants hold its two named values,
     * polling and rtn.
     */
    data class ShowDrawer(
        val drawerContent: WarningDrawerContent,
        val triggerMechanism: String? = null,
    ) : DramerenModeDrawerLauncherCommand()
    companion object {
        const val TRIGGER_MECHANISM_POLLING = "polling"
        const val TRIGGER_MECHANISM_RTN = "rtn"
    }
}
