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
     * legacyVideoCallUseCase is also passed to V0 and e0.
     */
    val useCase: Single<VideoCallUseCase> = configRepository.videoCallingConfig
        .subscribeOn(Schedulers.io())
        .K()
        .replay(1)
        .refCount()
        .map { videoCallingConfig ->
            when (videoCallingConfig.enableEncryption) {
                true -> encryptVideoCallUseCase
                else -> legacyVideoCallUseCase

            }
        }
        .V0(legacyVideoCallUseCase)
        .e0(legacyVideoCallUseCase)
}
