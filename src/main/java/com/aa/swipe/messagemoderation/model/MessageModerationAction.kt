package com.aa.swipe.messagemoderation.model

import com.aa.swipe.mvi.vm.MviAction

/** Agree and disagree carry the consent value that is saved for the tap. */
sealed class MessageModerationAction : MviAction() {
    class AgreeTapped(val consentAccepted: Boolean = true) : MessageModerationAction()

    class DisagreeTapped(val consentAccepted: Boolean = false) : MessageModerationAction()

    class LinkTapped(val url: String) : MessageModerationAction()
}
