package com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel

import com.aa.swipe.mvi.vm.MviState

/**
 * Default until the config check dispatches PermanentFlow; nothing moves it back.
 */
sealed class StopLiveState : MviState() {

    /** The default screen state */
    object Default : StopLiveState()

    /** The permanent opt-out flow variant */
    object PermanentFlow : StopLiveState()
}
