/*
 * Routes each streamer stats event to InternalAgoraView as remote stats, whereas the guest
 * consumer sets remote guest stats instead.
 */
package io.wondrous.sns.videocalling

import com.meetme.broadcast.event.StreamerStatsEvent

import io.reactivex.functions.Consumer
import io.wondrous.sns.ui.InternalAgoraView

internal object DebugStreamerStatsConsumer : Consumer<StreamerStatsEvent> {
    override fun accept(event: StreamerStatsEvent) {
        InternalAgoraView.setRemoteStats(event.stats)
    }
}
