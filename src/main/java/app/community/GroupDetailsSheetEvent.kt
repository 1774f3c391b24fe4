/*
 * Defines the commands the group details sheet sends. Skip is nested here but, as a plain
 * MviCommand, falls outside any exhaustive match on this type.
 */
package app.community

import com.aa.swipe.mvi.vm.MviCommand

sealed class GroupDetailsSheetEvent : MviCommand() {
    data object GroupDetailsSheetDisplayed : GroupDetailsSheetEvent()

    data object GroupDetailsSheetDismissed : GroupDetailsSheetEvent()

    data object Continue : GroupDetailsSheetEvent()

    data object BackPressed : GroupDetailsSheetEvent()

    // Extends Command directly, not GroupDetailsSheetEvent
    data object Skip : MviCommand()
}
