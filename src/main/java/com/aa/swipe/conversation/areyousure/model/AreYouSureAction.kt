package com.aa.swipe.conversation.areyousure.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * The buttons of the "are you sure" dialog.
 */
sealed class AreYouSureAction : MviAction() {
    data object EditClicked : AreYouSureAction()
    data object DeleteClicked : AreYouSureAction()
    data object SendAnywaysClicked : AreYouSureAction()
}
