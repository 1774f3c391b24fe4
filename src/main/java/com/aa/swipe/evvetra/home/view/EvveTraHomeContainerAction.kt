/*
 * Lists the user events the home container handles: navigation, dismissing the write-blocked
 * dialog or guidelines gate, and an event-chat deep link carrying its post id.
 */
package com.aa.swipe.evvetra.home.view

import com.aa.swipe.mvi.vm.MviAction

sealed class EvveTraHomeContainerAction : MviAction() {
    data object NavigatedToActivityFeed : EvveTraHomeContainerAction()
    data object NavigatedToHomeRoute : EvveTraHomeContainerAction()
    data object WriteBlockedDialogDismissed : EvveTraHomeContainerAction()
    data object GuidelinesGateDismissed : EvveTraHomeContainerAction()
    data class EventChatDeepLinkReceived(
        val postId: Long,
    ) : EvveTraHomeContainerAction()
}
