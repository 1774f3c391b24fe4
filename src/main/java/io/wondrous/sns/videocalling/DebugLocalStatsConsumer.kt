/*
 * Hands the stats from each local stats event to InternalAgoraView; the singleton holds no state,
 * so every subscription shares it.
 */
package io.wondrous.sns.videocalling

import com.meetme.broadcast.event.LocalStatsEvent

import io.reactivex.functions.Consumer
import io.wondrous.sns.ui.InternalAgoraView

internal object DebugLocalStatsConsumer : Consumer<LocalStatsEvent> {
    override fun accept(event: LocalStatsEvent) {
        InternalAgoraView.setLocalStats(event.stats)
    }
}
