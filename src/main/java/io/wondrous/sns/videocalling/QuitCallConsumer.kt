/*
 * Handles quitting a video call, given whether a channel exists. With a channel, it logs the call
 * end, then leaves only if the streamer's channel is the view model's active one, otherwise
 * logging when the fragment allows it. Without a channel, it cancels the call instead. The leave
 * subscription is kept in the fragment's disposable bag.
 */
package io.wondrous.sns.videocalling

import android.util.Log

import com.meetme.broadcast.service.StreamingViewModel
import io.reactivex.rxkotlin.plusAssign

import io.reactivex.functions.Consumer

internal class QuitCallConsumer(
    private val model: StreamingViewModel,
    private val fragment: VideoCallFragment,
    private val channel: String
) : Consumer<Boolean> {

    override fun accept(hasChannel: Boolean) {
        if (hasChannel) {
            fragment.logCallEnd("quit")
            // Nothing more happens if there is no streamer or its channel name is null, though the
            // call end is already logged.
            fragment.streamerHolder.streamer()?.let {
                val ourChannel = it.channelName
                if (ourChannel != null) {
                    // Only leave the channel when it belongs to the current call
                    if (fragment.viewModel.isChannelActive(ourChannel)) {
                        fragment.disposableBag.plusAssign(
                            model.leaveCurrentChannel()
                                .subscribe()
                        )
                    } else if (fragment.shouldLogForeignChannel()) {
                        Log.i(
                            TAG,
                            "quitCall: not leaving channel " + ourChannel + ", because it is not ours!"
                        )
                    }
                }
            }
        } else {
            fragment.viewModel.cancelCall()
        }
    }

    private companion object {
        private const val TAG = "VideoCallFragment"
    }
}
