package app.calvimex

import com.aa.swipe.mvi.vm.Command

/**
 * GroupSelected is a plain class, so two instances compare by identity, not groupId.
 */
sealed class GroupEvent : Command() {

    class GroupSelected(val groupId: Int) : GroupEvent()
}
