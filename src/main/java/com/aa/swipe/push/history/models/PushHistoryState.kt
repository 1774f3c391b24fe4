package com.aa.swipe.push.history.models

import com.aa.swipe.mvi.vm.MviState
import cu.a_2
import cu.c_2
import app.pushhistory.PushHistoryItemModel

/**
 * Defaults: not loading, dialog hidden, empty import text, result Idle.
 */
data class PushHistoryState(
    val loading: Boolean = false,
    val items: c_2<PushHistoryItemModel> = a_2.a(),
    val showImportDialog: Boolean = false,
    val importText: String = "",
    val importResult: PushHistoryState2 = PushHistoryState2.Idle
): MviState()
