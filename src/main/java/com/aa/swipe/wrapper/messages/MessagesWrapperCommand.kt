/*
 * One-off MviCommand effects: launching the rate card with its source origin, showing the system
 * permission dialog, or opening notification settings.
 */
package com.aa.swipe.wrapper.messages

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.mvi.vm.MviCommand

sealed class MessagesWrapperCommand : MviCommand() {
    data class LaunchRateCard(val origin: SourceOrigin) : MessagesWrapperCommand()
    data object ShowSystemPermissionDialog : MessagesWrapperCommand()
    data object OpenNotificationSettings : MessagesWrapperCommand()
}
