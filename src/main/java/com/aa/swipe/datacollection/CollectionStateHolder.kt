/*
 * Exposes an enabled flag and a resolved flag as read-only StateFlows; resolved starts false and
 * turns true on the first setEnabled call, so observers can tell a default false from a decided
 * one.
 */
package com.aa.swipe.datacollection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the data collection flag and whether it has been resolved yet.
 */
class CollectionStateHolder(){

    private val _enabled = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()

    private val _resolved = MutableStateFlow(false)
    val resolved: StateFlow<Boolean> = _resolved.asStateFlow()

    fun isEnabled() = _enabled.value

    fun isResolved() = _resolved.value

    fun setEnabled(value: Boolean) {
        _enabled.value = value
        _resolved.value = true
    }
}
