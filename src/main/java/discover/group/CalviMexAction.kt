package discover.group

import app.ui.action.UiAction

sealed class CalviMexAction : UiAction() {
    /**
     * Logs as "CalviMexTabDisplayed" rather than the object name.
     */
    data object TabDisplayed : CalviMexAction() {
        override fun toString(): String {
            return "CalviMexTabDisplayed"
        }
    }

    data class GroupTapped(
        val groupId: Int
    ) : CalviMexAction()
}
