/*
 * Copies the joined channel and uid from each join-channel event into InternalAgoraView; no other
 * event field is read.
 */
package io.wondrous.sns.videocalling

import com.meetme.broadcast.event.JoinChannelEvent

import io.reactivex.functions.Consumer
import io.wondrous.sns.ui.InternalAgoraView

internal object DebugJoinChannelConsumer : Consumer<JoinChannelEvent> {
    override fun accept(event: JoinChannelEvent) {
        InternalAgoraView.setChannelInfo(event.joinedChannel, event.joinedUid)
    }
}
