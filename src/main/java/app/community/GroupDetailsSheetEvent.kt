package app.community

import app.ui.Command

/**
 * Skip is nested here but is not a subtype, so a when over GroupDetailsSheetEvent never matches
 * it.
 */
sealed class GroupDetailsSheetEvent : Command() {
    data object GroupDetailsSheetDisplayed : GroupDetailsSheetEvent()

    data object GroupDetailsSheetDismissed : GroupDetailsSheetEvent()

    data object Continue : GroupDetailsSheetEvent()

    data object BackPressed : GroupDetailsSheetEvent()

    // Extends Command directly, not GroupDetailsSheetEvent
    data object Skip : Command()
}
