/*
 * The closed set of UI actions the match screen can dispatch: starting for a user, dismissing
 * errors, sending or proceeding to send a message, closing, carousel sightings and moderation
 * failure.
 */
package com.aa.swipe.v3.itsamatch.domain

import app.ui.action.UiAction

sealed class ItsAMatchAction : UiAction() {
    data class Start(val userId: String, val hasMessage: Boolean) :
        ItsAMatchAction()

    data object DismissErrorDialog : ItsAMatchAction()

    data class SendMessage(val message: String) : ItsAMatchAction()

    data object Close : ItsAMatchAction()
    data class CarouselItemSeen(val analyticsType: Int) : ItsAMatchAction()
    data object ProceedToSendMessage : ItsAMatchAction()
    data object ModerationCheckFailed : ItsAMatchAction()
}
