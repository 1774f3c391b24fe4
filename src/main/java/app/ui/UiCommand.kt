/*
 * Closed set of commands sent outward, each carrying the ids needed to navigate or open a dialog.
 */
package app.ui

import com.aa.swipe.mvi.vm.MviCommand

sealed class UiCommand : MviCommand() {
  data class GoToCreatePost(
    val groupId: Int,
  ) : UiCommand()

  data class GoToPostCommand(
    val postId: Long,
  ) : UiCommand()

  data class GoToProfileCommand(
    val userId: String,
  ) : UiCommand()

  /**
   * Equality includes onBlocked, and lambdas compare by reference.
   */
  data class ShowBlockUser(
    val userId: String,
    val userName: String,
    val onBlocked: suspend () -> Unit,
  ) : UiCommand()
}
