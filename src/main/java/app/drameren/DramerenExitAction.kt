/*
 * Each exit is a singleton data object under a sealed MviCommand, so a when over them can be
 * exhaustive.
 */
package app.drameren

import com.aa.swipe.mvi.vm.MviCommand

// Ways to leave Drameren Mode.
sealed class DramerenExitAction : MviCommand() {
    data object ReturnToPreviousFlow : DramerenExitAction()
    data object ReturnToDramerenHub : DramerenExitAction()
    data object ContinueToMainApp : DramerenExitAction()
}
