/*
 * One-off effects the push history screen emits: going back, or copying the given text to the
 * clipboard.
 */
package com.aa.swipe.push.history.models

import com.aa.swipe.mvi.vm.MviCommand

sealed class PushHistoryCommand: MviCommand() {
    data object GoBack : PushHistoryCommand()

    data class CopyToClipboard(val text: String) : PushHistoryCommand()
}
