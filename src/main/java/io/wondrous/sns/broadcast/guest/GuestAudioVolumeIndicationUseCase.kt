/*
 * Turns speaker volume reports into one of two RxJava streams and decides whether volume
 * indication is on. fullMapEnabled picks the stream that dispatchVolumeInfo feeds, and it also
 * chooses whether the streamer or the viewer config flag applies.
 */
package io.wondrous.sns.broadcast.guest

import io.agora.rtc.IRtcEngineEventHandler
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.data.config.MultiGuestConfig
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GuestAudioVolumeIndicationUseCase @Inject constructor() {

    private var fullMapEnabled: Boolean = false
    private val volumeSubject = PublishSubject.create<Map<Int, Float>>()
    private val dominantSpeakerSubject = PublishSubject.create<Int>()

    /**
     * subscribeOn only moves the subscription; PublishSubject delivers onNext on whichever thread
     * calls dispatchVolumeInfo.
     */
    val volumeUpdates = volumeSubject.subscribeOn(Schedulers.computation())

    val dominantSpeakerUpdates = dominantSpeakerSubject.subscribeOn(Schedulers.computation())

    fun isFullMapEnabled() = fullMapEnabled

    fun setFullMapEnabled(enabled: Boolean) {
        fullMapEnabled = enabled
    }

    /**
     * fullMapEnabled is read on each config emission, so toggling it alone emits nothing. A new
     * broadcast mode restarts the config subscription.
     */
    fun isAudioVolumeIndicationEnabled(guestBroadcastMode: Observable<BroadcastMode>, multiGuestConfig: Observable<MultiGuestConfig>) =
        guestBroadcastMode.switchMap { broadcastMode ->
            multiGuestConfig.map { it.audioVolumeIndicationConfig }
                .map { audioVolumeIndicationConfig ->
                    broadcastMode is BroadcastMode.MultiGuest &&
                        (isFullMapEnabled() && audioVolumeIndicationConfig.streamerEnabled ||
                            !isFullMapEnabled() && audioVolumeIndicationConfig.viewerEnabled)
                }
        }

    // Publishes either every speaker's share of the total volume, or only the loudest speaker's uid (-1 if none)
    fun dispatchVolumeInfo(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
        if (fullMapEnabled) {
            // Volumes 30 and 10 with totalVolume 40 give 0.75 and 0.25. A totalVolume of 0 maps
            // every uid to 0, and a repeated uid keeps its last value.
            val keysMap = speakers.associate { speaker ->
                speaker.uid to (
                    if (totalVolume > 0) {
                        speaker.volume / totalVolume.toFloat()
                    } else {
                        0f
                    }
                    )
            }
            volumeSubject.onNext(keysMap)
        } else {
            // Zero volumes are dropped and ties go to the first loudest speaker, so volumes 0, 5,
            // 5 yield the second speaker's uid.
            dominantSpeakerSubject.onNext(speakers
                .filter { audioInfo -> audioInfo.volume > 0 }
                .maxByOrNull { filteredAudioInfo -> filteredAudioInfo.volume }?.uid ?: -1)
        }
    }
}
