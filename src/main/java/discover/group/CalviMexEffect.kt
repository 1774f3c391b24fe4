package discover.group

import com.aa.swipe.mvi.vm.Command

sealed class CalviMexEffect : Command() {
    /**
     * Plain class, so two instances with equal groupId are not equal.
     */
    class GroupOpened(val groupId: Int) : CalviMexEffect()
}
