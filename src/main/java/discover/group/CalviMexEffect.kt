/*
 * Defines one command that carries the id of a group to open.
 */
package discover.group

import com.aa.swipe.mvi.vm.MviCommand

sealed class CalviMexEffect : MviCommand() {
    class GroupOpened(val groupId: Int) : CalviMexEffect()
}
