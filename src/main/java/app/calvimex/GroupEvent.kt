package app.calvimex

import com.aa.swipe.mvi.vm.MviCommand

/**
 * GroupSelected is a plain class, so two instances compare by identity, not groupId.
 */
sealed class GroupEvent : MviCommand() {

    class GroupSelected(val groupId: Int) : GroupEvent()

    /** The group details screen asks to be closed; the home container returns to the home route. */
    data object CloseGroupDetails : GroupEvent()

    data class ShowUsersMatched(val userId: String) : GroupEvent()

    data class ShowDMs(val userId: String) : GroupEvent()

    /**
     * messageId takes precedence over message when the toast is shown; every field defaults to
     * null.
     */
    data class ShowToast(
        val messageId: Int? = null,
        val message: String? = null,
        val args: List<Any>? = null,
    ) : GroupEvent()
}
