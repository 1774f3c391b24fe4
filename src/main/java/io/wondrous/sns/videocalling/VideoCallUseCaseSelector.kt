package io.wondrous.sns.videocalling

import io.wondrous.sns.data.ConfigRepository

import javax.inject.Inject

import nj.h_2
import ok.a_2

class VideoCallUseCaseSelector @Inject constructor(
    legacyVideoCallUseCase: LegacyVideoCallUseCase,
    encryptVideoCallUseCase: EncryptVideoCallUseCase,
    configRepository: ConfigRepository
) {

    /**
     * enableEncryption true selects the encrypted use case, false the legacy one;
     * legacyVideoCallUseCase is also passed to V0 and e0.
     */
    val useCase: h_2<VideoCallUseCase> = configRepository.videoCallingConfig
        .A1(a_2.c())
        .K()
        .b1(1)
        .q2()
        .G0 { videoCallingConfig ->
            when (videoCallingConfig.enableEncryption) {
                true -> encryptVideoCallUseCase
                else -> legacyVideoCallUseCase

            }
        }
        .V0(legacyVideoCallUseCase)
        .e0(legacyVideoCallUseCase)
}
