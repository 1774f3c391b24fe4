/*
 * Closed set of states: idle, success with an optional warning, or error carrying a message.
 */
package com.aa.swipe.push.history.models

sealed class PushHistoryState2 {
    data object Idle : PushHistoryState2()
    data class Success(val warning: String? = null) : PushHistoryState2()
    data class Error(val message: String) : PushHistoryState2()
}
