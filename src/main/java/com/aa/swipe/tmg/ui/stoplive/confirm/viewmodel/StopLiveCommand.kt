package com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel

import com.aa.swipe.mvi.vm.MviCommand

/** Commands emitted during the Stop Live opt-out flow to the UI. */
internal sealed class StopLiveCommand : MviCommand() {

    /** Call this to close the confirm stop live screen. */
    object ClosePage : StopLiveCommand()

    /** Call this to navigate to the Stop Live Feedback screen. */
    object GoToFeedback : StopLiveCommand()

    /** Call this to show the error dialog. */
    object ShowError : StopLiveCommand()

    /** Show the permanently remove live dialog. */
    object ShowPermanentlyDialog : StopLiveCommand()

    /** Dismiss the permanently remove live dialog. */
    object DismissPermanentlyDialog : StopLiveCommand()
}
