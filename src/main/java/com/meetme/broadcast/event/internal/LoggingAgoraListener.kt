/*
 * Receives Agora RTC engine callbacks and writes each handled one to the verbose log under the
 * AgoraEvents tag, doing nothing else with the data. Several handlers turn integer state, error
 * and reason codes into readable labels through when-expressions before logging. They print the
 * raw number beside each label, so a code with no label still shows its value. No fields are kept,
 * so callbacks may arrive in any order and any number of times without affecting each other.
 */
package com.meetme.broadcast.event.internal

import android.util.Log
import io.agora.rtc.IRtcEngineEventHandler

/**
 * Logging listener for Agora IRtcEngineEventHandler events.
 */
internal class LoggingAgoraListener : IRtcEngineEventHandler() {

    override fun onApiCallExecuted(err: Int, api: String?, result: String?) {
        Log.v("AgoraEvents", "onApiCallExecuted: $api; result=$result, error=$err")
    }

    override fun onAudioVolumeIndication(
        speakers: Array<out AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        // A null speakers array logs nothing; otherwise one line is written per speaker, and each
        // line repeats the same totalVolume.
        speakers?.forEach {
            Log.v("AgoraEvents", "Someone is speaking: uid=${it.uid}, vol=${it.volume}, vad=${it.vad}; totalVolume=$totalVolume")
        }
    }

    override fun onConnectionInterrupted() {
        Log.v("AgoraEvents", "onConnectionInterrupted")
    }

    override fun onConnectionLost() {
        Log.v("AgoraEvents", "onConnectionLost")
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // Codes outside 1 to 5 fall to "unknown". For example, state=3 and reason=2 log
        // "state=Connected(3), reason=2", with the reason left as a bare number.
        val msg = when (state) {
            2 -> "Connecting"
            3 -> "Connected"
            4 -> "Reconnecting"
            5 -> "Failed"
            1 -> "Disconnected"
            else -> "unknown"
        }
        Log.v("AgoraEvents", "onConnectionStateChanged: state=$msg($state), reason=$reason")
    }

    override fun onError(err: Int) {
        Log.v("AgoraEvents", "onError: error code=$err")
    }

    override fun onFirstLocalAudioFrame(elapsed: Int) {
        Log.v("AgoraEvents", "onFirstLocalAudioFrame: $elapsed")
    }

    override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
        Log.v("AgoraEvents", "onFirstRemoteAudioDecoded $uid, $elapsed")
    }

    override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
        Log.v("AgoraEvents", "onFirstRemoteAudioFrame $uid, $elapsed")
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        // Width and height are received here but not logged; only uid and elapsed appear.
        Log.v("AgoraEvents", "onFirstRemoteVideoDecoded: uid=$uid, elapsed=$elapsed")
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        Log.v("AgoraEvents", "onFirstRemoteVideoFrame: uid=$uid, elapsed=$elapsed")
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Log.v("AgoraEvents", "onJoinChannelSuccess: channel=$channel, uid: $uid, elapsed=$elapsed")
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        Log.v("AgoraEvents", "onLeaveChannel: stats=$stats")
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        val stateMsg: String
        val errorMsg: String

        // Any state other than 0 to 3 maps to "unknown", but the raw value is still printed in
        // parentheses after the label.
        stateMsg = when (state) {
            0 -> "stopped"
            1 -> "capturing"
            2 -> "encoding"
            3 -> "failed"
            else -> "unknown"
        }

        // Branches are matched by value, not by the order they are written in, so listing 3 before
        // 2 does not change which label is chosen.
        errorMsg = when (error) {
            0 -> "OK"
            1 -> "Other failure"
            3 -> "The microphone is in use"
            2 -> "Missing permissions"
            4 -> "Capture failed"
            5 -> "Encoding failed"
            else -> "unknown"
        }

        Log.v("AgoraEvents", "onRemoteAudioStateChanged: state=$stateMsg($state), err=$errorMsg($error)")
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Log.v("AgoraEvents", "onRejoinChannelSuccess: channel=$channel, uid=$uid, elapsed=$elapsed")
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        val stateMsg: String
        val reasonMsg: String

        stateMsg = when(state) {
            0 -> "stopped"
            1 -> "starting"
            2 -> "decoding"
            3 -> "frozen"
            4 -> "failed"
            else -> "unknown"
        }

        // Reasons 0 to 7 are labelled here, and any other value becomes "unknown reason". For
        // example, reason=5 logs "Remote muted(5)".
        reasonMsg = when (reason) {
            0 -> "Internal"
            1 -> "Network congestion"
            2 -> "Network recovery"
            3 -> "Local muted"
            4 -> "Local unmuted"
            5 -> "Remote muted"
            6 -> "Remote unmuted"
            7 -> "Remote offline"
            else -> "unknown reason"
        }

        Log.v("AgoraEvents", "onRemoteAudioStateChanged: uid=$uid, state=$stateMsg($state), reason=$reasonMsg($reason), elapsed=$elapsed")
    }

    override fun onRemoteAudioStats(stats: RemoteAudioStats?) {
        // Null stats are skipped silently; otherwise a single line is built from uid, channel
        // count, quality, loss rate, received bitrate and transport delay.
        stats?.let {
            val msg = "uid=${it.uid}, channels=${it.numChannels}, q=${it.quality}, loss=${it.audioLossRate}, rx=${it.receivedBitrate}, delay=${it.networkTransportDelay}"
            Log.v("AgoraEvents", "onRemoteAudioStats: $msg")
        }
    }


    override fun onRemoteVideoStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        val stateMsg: String
        val reasonMsg: String

        stateMsg = when(state) {
            0 -> "stopped"
            1 -> "starting"
            2 -> "decoding"
            3 -> "frozen"
            4 -> "failed"
            else -> "unknown"
        }

        // Uses the same labels as the audio reasons for 0 to 7 and adds the two fallback reasons 8
        // and 9. For example, reason=8 logs "Audio-only fallback(8)".
        reasonMsg = when (reason) {
            0 -> "Internal"
            1 -> "Network congestion"
            2 -> "Network recovery"
            3 -> "Local muted"
            4 -> "Local unmuted"
            5 -> "Remote muted"
            6 -> "Remote unmuted"
            7 -> "Remote offline"
            8 -> "Audio-only fallback"
            9 -> "Audio-only fallback recovery"
            else -> "unknown reason"
        }

        Log.v("AgoraEvents", "onRemoteVideoStateChanged: uid=$uid, state=$stateMsg($state), reason=$reasonMsg($reason), elapsed=$elapsed")
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStats) {
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        Log.v("AgoraEvents", "onUserJoined: uid=$uid, elapsed=$elapsed")
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        Log.v("AgoraEvents", "onUserMuteAudio: $uid, $muted")
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        Log.v("AgoraEvents", "onUserOffline: uid=$uid, reason=$reason")
    }
}
