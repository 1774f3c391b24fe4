/*
 * Pushes edited next guest settings to an existing game and stores them locally, wrapping the
 * outcome in a Result. The new settings are compared with the current merged settings, and the
 * repository update runs only when they differ. The host's values are then saved to the preference
 * that the settings use case reads.
 */
package io.wondrous.sns.nextguest.usecase

import com.meetme.utils.rxjava.flatMapIfTrue
import com.meetme.utils.rxjava.toResult
import io.wondrous.sns.data.NextGuestRepository
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.nextguest.settings.NextGuestSettingsPreference
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NextGuestUpdateUseCase @Inject constructor(
    private val nextGuestRepository: NextGuestRepository,
    private val nextGuestSettingsUseCase: NextGuestSettingsUseCase,
    private val settingsPreference: NextGuestSettingsPreference
) {

    fun execute(
        gameId: String,
        newSettingsData: NextGuestHostSettings
    ): Observable<Result<Boolean>> =
        nextGuestSettingsUseCase.execute()
            .map { it != newSettingsData }
            .flatMapIfTrue {
                // Disabled settings are sent as null, and completion of the update becomes a
                // single true emission.
                nextGuestRepository.updateGame(
                    gameId = gameId,
                    roundTime = newSettingsData.roundTimeInSec.takeIf { newSettingsData.roundTimeEnabled },
                    allowRepeats = NextGuestAllowRepeats.fromApiValue(newSettingsData.allowRepeats)
                        .takeIf { newSettingsData.allowRepeatsEnabled }
                ).andThen(Observable.just(true))
            }
            .doOnNext {
                // Round time and allow repeats are saved even when their settings are disabled, so
                // the values the host entered stay stored.
                settingsPreference.saveSettings(
                    NextGuestSettingsPreference.Settings(
                        newSettingsData.roundTimeInSec,
                        newSettingsData.allowRepeats
                    )
                )
            }
            .toResult()
            .subscribeOn(Schedulers.io())
}
