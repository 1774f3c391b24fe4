package com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel

import com.aa.swipe.mvi.vm.State

/**
 * Default until the config check dispatches PermanentFlow; nothing moves it back.
 */
sealed class StopLiveState : State() {

    /** The default screen state */
    object Default : StopLiveState()

    /** The permanent opt-out flow variant */
    object PermanentFlow : StopLiveState()
}
