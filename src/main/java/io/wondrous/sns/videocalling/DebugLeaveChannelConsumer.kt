/*
 * Resets InternalAgoraView's stats on each leave-channel event; the event's fields are ignored,
 * and only its arrival matters.
 */
package io.wondrous.sns.videocalling

import com.meetme.broadcast.event.LeaveChannelEvent

import io.reactivex.functions.Consumer
import io.wondrous.sns.ui.InternalAgoraView

internal object DebugLeaveChannelConsumer : Consumer<LeaveChannelEvent> {
    override fun accept(event: LeaveChannelEvent) {
        InternalAgoraView.resetStats()
    }
}
