package com.elvodex.mvi.view

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState

/** A screen that renders the states and carries out the commands of its MviViewModels. */
interface MviView {
    fun handleState(state: MviState)

    fun handleCommand(command: MviCommand)
}
