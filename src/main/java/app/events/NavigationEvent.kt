/*
 * Closed set of navigation commands, each an MviCommand; ShowToast takes an optional resource id,
 * literal message or argument list, all null by default.
 */
package app.events

import com.aa.swipe.mvi.vm.MviCommand

sealed class NavigationEvent : MviCommand() {
    data object GoToCurrentUserProfile : NavigationEvent()
    data object GoToActivity : NavigationEvent()
    data class ShowUsersMatched(val userId: String) : NavigationEvent()
    data class ShowDMs(val userId: String) : NavigationEvent()
    data class ShowToast(
        val messageId: Int? = null,
        val message: String? = null,
        val args: List<Any>? = null,
    ) : NavigationEvent()
}
