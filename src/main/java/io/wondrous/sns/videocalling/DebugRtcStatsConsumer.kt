/*
 * Forwards the stats carried by each RTC stats event to InternalAgoraView as its RTC stats; the
 * object keeps no state.
 */
package io.wondrous.sns.videocalling

import com.meetme.broadcast.event.RtcStatsEvent

import io.reactivex.functions.Consumer
import io.wondrous.sns.ui.InternalAgoraView

internal object DebugRtcStatsConsumer : Consumer<RtcStatsEvent> {
    override fun accept(event: RtcStatsEvent) {
        InternalAgoraView.setRtcStats(event.stats)
    }
}
