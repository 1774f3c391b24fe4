/*
 * Sealed MVI command set with one case, which carries a user id.
 */
package app.groupmembers2

import com.aa.swipe.mvi.vm.MviCommand

sealed class ProfileCommand : MviCommand() {
    data class GoToProfileCommand(val userId: String) : ProfileCommand()
}
