/*
 * Effects GemMatchActivity carries out: finish, start the moderation consent check, or toast a
 * send failure.
 */
package com.aa.swipe.spotlight.match.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class GemMatchCommand : MviCommand() {
    data object Exit : GemMatchCommand()
    data object CheckModerationConsents : GemMatchCommand()
    data object ShowError : GemMatchCommand()
}
