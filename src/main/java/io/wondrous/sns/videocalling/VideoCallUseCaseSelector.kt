/*
 * Exposes a Single that picks the video call use case from the video calling config, read on the
 * io scheduler, falling back to the legacy use case when the config stream ends empty or fails.
 */
package io.wondrous.sns.videocalling

import io.wondrous.sns.data.ConfigRepository

import javax.inject.Inject

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VideoCallUseCaseSelector @Inject constructor(
    legacyVideoCallUseCase: LegacyVideoCallUseCase,
    encryptVideoCallUseCase: EncryptVideoCallUseCase,
    configRepository: ConfigRepository
) {

    /**
     * enableEncryption true selects the encrypted use case, false the legacy one;
     * legacyVideoCallUseCase is also passed to first and onErrorReturnItem.
     */
    val useCase: Single<VideoCallUseCase> = configRepository.videoCallingConfig
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .replay(1)
        .refCount()
        .map<VideoCallUseCase> { videoCallingConfig ->
            when (videoCallingConfig.enableEncryption) {
                // Only the first config emitted is used, because first ends the Single after one
                // item.
                true -> encryptVideoCallUseCase
                else -> legacyVideoCallUseCase

            }
        }
        .first(legacyVideoCallUseCase)
        .onErrorReturnItem(legacyVideoCallUseCase)
}
