package app.calvimex

import com.aa.swipe.mvi.vm.MviCommand

/**
 * GroupSelected is a plain class, so two instances compare by identity, not groupId.
 */
sealed class GroupEvent : MviCommand() {

    class GroupSelected(val groupId: Int) : GroupEvent()
}
