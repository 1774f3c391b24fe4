/*
 * Commands the message moderation view model sends to its view: show the page, finish with a
 * result, route to swiping, or open a URL.
 */
package com.aa.swipe.messagemoderation.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand

sealed class MessageModerationCommand : MviCommand() {
    data object Show : MessageModerationCommand()

    /**
     * Only the finish flag is required; the user and check-failed fields default to null and
     * false.
     */
    data class Done(
        val shouldFinishHandling: Boolean,
        val currentUser: User? = null,
        val checkFailed: Boolean = false,
    ) : MessageModerationCommand()

    data object RouteToSwiper : MessageModerationCommand()

    data class OpenLink(
        val url: String,
    ) : MessageModerationCommand()
}
