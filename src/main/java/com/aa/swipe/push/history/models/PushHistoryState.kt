/*
 * Immutable push history screen state: loading flag, listed items, import dialog visibility, the
 * import text being typed, and the last import outcome, which starts idle.
 */
package com.aa.swipe.push.history.models

import com.aa.swipe.mvi.vm.MviState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.pushhistory.PushHistoryItemModel

data class PushHistoryState(
    val loading: Boolean = false,
    val items: ImmutableList<PushHistoryItemModel> = persistentListOf(),
    val showImportDialog: Boolean = false,
    val importText: String = "",
    val importResult: PushHistoryState2 = PushHistoryState2.Idle
): MviState()
