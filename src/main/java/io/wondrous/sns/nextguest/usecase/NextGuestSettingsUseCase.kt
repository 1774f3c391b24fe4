/*
 * Builds the host's next guest game settings from each config update, laying earlier saved values
 * over it. Stored values for settings the config disables are cleared first. Any remaining stored
 * round time and allow repeats then replace the config defaults, and the work runs on the io
 * scheduler.
 */
package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.nextguest.settings.NextGuestSettingsPreference
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NextGuestSettingsUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val settingsPreference: NextGuestSettingsPreference
) {

    fun execute(): Observable<NextGuestHostSettings> =
        configRepository.nextGuestConfig
            .map { it.hostSettings }
            .doOnNext { settings ->
                // Drop stored values for settings the config does not allow
                if (!settings.roundTimeEnabled) settingsPreference.clearRoundTime()
                if (!settings.allowRepeatsEnabled) settingsPreference.clearAllowRepeats()
            }
            .map { settings ->
                // Stored host values take precedence over the config defaults
                val lastSettings = settingsPreference.loadSettings()
                // Example: a config round time of 60 and a stored round time of 90 give 90; with
                // no stored value, or a null one, the config's 60 stays.
                val gameSettings = settings.copy(
                    roundTimeInSec = lastSettings.takeIf { settingsPreference.hasRoundTime() }?.roundTime
                        ?: settings.roundTimeInSec,
                    allowRepeats = lastSettings.takeIf { settingsPreference.hasAllowRepeats() }?.allowRepeats
                        ?: settings.allowRepeats
                )
                gameSettings
            }
            .subscribeOn(Schedulers.io())
}
