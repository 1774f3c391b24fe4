/*
 * Starts a next guest game for a broadcast using the host's current settings and pairs the server
 * response with the config's streamer buttons. The settings come from the settings use case, the
 * start request goes through the repository, and the result is combined with config emissions.
 */
package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.NextGameController
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextGuestRepository
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.util.extensions.valueIfTrue
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NextGuestStartUseCase @Inject constructor(
    private val nextGuestRepository: NextGuestRepository,
    private val configRepository: ConfigRepository,
    private val nextGuestSettingsUseCase: NextGuestSettingsUseCase
) {

    fun execute(broadcastId: String): Observable<NextGameController.StartGameResult> {
        // switchMapSingle drops a pending start request when the settings emit again. zipWith
        // pairs the nth start response with the nth config emission, so results stop once either
        // side runs out.
        return nextGuestSettingsUseCase.execute()
            .switchMapSingle { settings ->
                nextGuestRepository.startGame(
                    broadcastId = broadcastId,
                    roundTime = settings.roundTimeEnabled.valueIfTrue(settings.roundTimeInSec),
                    allowRepeats = settings.allowRepeatsEnabled.valueIfTrue(
                        NextGuestAllowRepeats.fromApiValue(settings.allowRepeats)
                    )
                )
            }
            .zipWith(
                configRepository.nextGuestConfig
            ) { response, config -> NextGameController.StartGameResult(response, config.streamerButtons) }
            .subscribeOn(Schedulers.io())
    }
}
