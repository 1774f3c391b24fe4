/*
 * On true, asks the manager's startTimePreference to record a start time if none is stored; false
 * is ignored.
 */
package io.wondrous.sns

import io.reactivex.functions.Consumer

internal class NextDatePreviewStartRecorder(private val manager: LivePreviewManager) : Consumer<Boolean> {
    override fun accept(enabled: Boolean) {
        if (enabled) {
            manager.startTimePreference.recordStartIfAbsent()
        }
    }
}
