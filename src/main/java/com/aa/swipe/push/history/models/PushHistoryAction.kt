/*
 * User intents for the push history screen: loading, replaying or copying an item by id, opening,
 * editing, submitting and dismissing the import dialog, and going back.
 */
package com.aa.swipe.push.history.models

import com.aa.swipe.mvi.vm.MviAction

sealed class PushHistoryAction: MviAction() {
    data object Start : PushHistoryAction()
    data class Replay(val itemId: Int) : PushHistoryAction()
    data class CopyToClipboard(val itemId: Int) : PushHistoryAction()
    data object ShowImportDialog : PushHistoryAction()
    data object DismissImportDialog : PushHistoryAction()
    data class UpdateImportText(val text: String) : PushHistoryAction()
    data object SubmitImport : PushHistoryAction()
    data object Back : PushHistoryAction()
}
