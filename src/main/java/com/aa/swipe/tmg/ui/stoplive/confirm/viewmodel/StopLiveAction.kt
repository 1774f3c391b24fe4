package com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel

import com.aa.swipe.mvi.vm.MviAction

/** User actions from the Stop Live confirmation screen UI. */
internal sealed class StopLiveAction : MviAction() {

    /** Call this when the confirm button is tapped. */
    object ConfirmTapped : StopLiveAction()

    /** Call when the permanent remove button is tapped. */
    object PermanentlyRemoveTapped : StopLiveAction()

    /** Call when the permanent remove is confirmed in the dialog. */
    object PermanentlyRemoveConfirmedTapped : StopLiveAction()

    /** Call this when the dismiss button is tapped. */
    object DismissTapped : StopLiveAction()

    /** Call this when the popup to confirm remove live is dismissed. */
    object DismissPermanentlyRemoveDialogTapped : StopLiveAction()
}
