/*
 * Records a write-blocked event as a boolean state flow that fire sets true and clearWriteBlocked
 * resets; repeated fires before a clear leave one true value.
 */
package com.aa.swipe.evvetra.domain

import com.aa.swipe.evvetra.feature.domain.Trigger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WriteBlockTracker : Trigger {
    private val _writeBlockedEvent = MutableStateFlow(false)
    val writeBlockedEvent = _writeBlockedEvent.asStateFlow()

    override fun fire() {
        _writeBlockedEvent.value = true
    }

    fun clearWriteBlocked() {
        _writeBlockedEvent.value = false
    }
}
