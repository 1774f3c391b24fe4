/*
 * The message moderation screen's only state is Default, carrying no data.
 */
package com.aa.swipe.messagemoderation.model

import com.aa.swipe.mvi.vm.MviState

sealed class MessageModerationState : MviState() {
    data object Default : MessageModerationState()
}
