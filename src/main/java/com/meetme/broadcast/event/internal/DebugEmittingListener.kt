/*
 * Forwards engine statistics callbacks into the VideoEvents emitter as stats events, dropping any
 * callback whose stats are null.
 */
package com.meetme.broadcast.event.internal

import com.meetme.broadcast.event.LocalStatsEvent
import com.meetme.broadcast.event.RtcStatsEvent
import com.meetme.broadcast.event.StreamingEvent
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.FlowableEmitter

internal class DebugEmittingListener(private val emitter: FlowableEmitter<StreamingEvent>) : IRtcEngineEventHandler() {
  override fun onLeaveChannel(stats: RtcStats?) {
    // EmittingListener emits a LeaveChannelEvent for the same callback, so a debugging stream gets
    // both events.
    stats?.let { emitter.onNext(RtcStatsEvent(it)) }
  }

  override fun onLocalVideoStats(stats: LocalVideoStats?) {
    stats?.let { emitter.onNext(LocalStatsEvent(it)) }
  }

  override fun onRtcStats(stats: RtcStats?) {
    stats?.let { emitter.onNext(RtcStatsEvent(it)) }
  }
}
