/*
 * One-off effects the home container emits: show the guidelines gate, or open an event chat post
 * by id.
 */
package com.aa.swipe.evvetra.home.view

import com.aa.swipe.mvi.vm.MviCommand

sealed class EvveTraHomeContainerCommand : MviCommand() {
    data object ShowGuidelinesGate : EvveTraHomeContainerCommand()
    data class OpenEventChatPost(
        val postId: Long,
    ) : EvveTraHomeContainerCommand()
}
