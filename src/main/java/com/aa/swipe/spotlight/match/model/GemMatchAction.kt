/*
 * Inputs to GemMatchViewModel; GemMatchActivity dispatches ProceedToSendMessage after a moderation
 * Done that allows continuing.
 */
package com.aa.swipe.spotlight.match.model

import com.aa.swipe.mvi.vm.MviAction

sealed class GemMatchAction : MviAction() {
    data object KeepLookingClicked : GemMatchAction()
    data object SendClicked : GemMatchAction()
    data object ProceedToSendMessage : GemMatchAction()
}
