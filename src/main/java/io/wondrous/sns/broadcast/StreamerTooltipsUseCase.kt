/*
 * Decides which streamer tooltips to show by combining the live, next-guest and streamer-interface
 * configs with stored shown-flags. Three per-tooltip Boolean streams are zipped in execute, so
 * each result pairs the nth value of every stream. When the goals tooltip qualifies, it suppresses
 * the other two. Every tooltip that ends up shown is then marked in its preference, so later
 * emissions read it as already shown and hide it.
 */
package io.wondrous.sns.broadcast

import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.broadcast.guest.prefs.GuestNewIconTooltipPreference
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.GoalsConfig
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.goals.GoalsStreamerMenuTooltipPreference
import io.wondrous.sns.nextguest.NextGuestIconTooltipPreference
import javax.inject.Inject

class StreamerTooltipsUseCase @Inject constructor(
    configRepository: ConfigRepository,
    private val snsFeatures: SnsFeatures,
    private val guestNewIconTooltipPref: GuestNewIconTooltipPreference,
    private val nextGuestIconTooltipPref: NextGuestIconTooltipPreference,
    private val goalsStreamerMenuTooltipPref: GoalsStreamerMenuTooltipPreference
) {
    /**
     * replay(1) plus refCount lets goalsConfig and the guest stream share one upstream
     * subscription, which is dropped once neither stream is subscribed.
     */
    private val liveConfig =
        configRepository.getLiveConfig()
            .replay(1)
            .refCount()

    private val goalsConfig = liveConfig
        .map { config -> config.goalsConfig }

    private val streamerInterfaceConfig = configRepository.getStreamerInterfaceConfig()

    /**
     * True only when goals and its menu tooltip are enabled, the button order contains "goals",
     * and the tooltip is not yet marked as shown. Zip waits until both configs have emitted.
     */
    private val showGoalsStreamerMenuTooltip =
        Observable.zip(
            goalsConfig,
            streamerInterfaceConfig,
            BiFunction<GoalsConfig, StreamerInterfaceConfig, Boolean>
            { config, streamerInterfaceConfig ->
                config.enabled
                        && config.streamerMenuTooltipEnabled
                        && streamerInterfaceConfig.streamerButtonsSortOrder.contains("goals")
            })
            .map { enabled ->
                enabled && !goalsStreamerMenuTooltipPref.get()
            }
            .subscribeOn(Schedulers.io())

    /**
     * Requires both the NEXT_GUEST feature flag and the config's streamer tooltip setting.
     */
    private val showNextGuestIconTooltip =
        configRepository.getNextGuestConfig()
            .map { nextGuestConfig ->
                snsFeatures.isEnabled(SnsFeature.NEXT_GUEST)
                        && nextGuestConfig.streamerIconTooltipEnabled
            }
            .doOnNext { enabled ->
                if (!enabled) {
                    // Clears the stored flag on every emission where the tooltip is disabled,
                    // before the flag is read in the next map.
                    nextGuestIconTooltipPref.delete()
                }
            }
            .map { enabled ->
                enabled && !nextGuestIconTooltipPref.get()
            }
            .subscribeOn(Schedulers.io())

    /**
     * The preference is cleared based on enabled, but visibility follows tooltipEnabled, so the
     * two settings act independently.
     */
    private val showNewGuestIconTooltip = liveConfig
        .map { config -> config.guestStreamingConfig.newStreamerIconConfig }
        .doOnNext { config ->
            if (!config.enabled) {
                guestNewIconTooltipPref.delete()
            }
        }
        .map { config ->
            config.tooltipEnabled && !guestNewIconTooltipPref.get()
        }
        .subscribeOn(Schedulers.io())

    /**
     * Each call builds a new zip, and because emissions pair by index, results advance only as
     * fast as the slowest of the three streams.
     */
    fun execute(): Observable<StreamerTooltipsConfig> {
        return Observable.zip(
            showNewGuestIconTooltip,
            showNextGuestIconTooltip,
            showGoalsStreamerMenuTooltip,
            Function3<Boolean, Boolean, Boolean, StreamerTooltipsConfig> {
                    // Example: goals true with both guest flags true yields only the goals flag;
                    // with goals false, both guest flags pass through unchanged.
                    showNewGuestIconTooltip, showNextGuestIconTooltip, showGoalsStreamerMenuToolTip ->
                    when {
                        // Goals tooltip takes priority, show just that tooltip
                        showGoalsStreamerMenuToolTip -> StreamerTooltipsConfig(
                            showGoalsStreamerMenuTooltip = showGoalsStreamerMenuToolTip
                        )
                        else -> StreamerTooltipsConfig(
                            showNewGuestIconTooltip,
                            showNextGuestIconTooltip,
                            showGoalsStreamerMenuToolTip
                        )
                    }
            })
            .doOnNext { config ->
                if (config.showGuestIconTooltip) {
                    // Marking a tooltip here makes the pref check in its stream return hidden on
                    // later emissions.
                    guestNewIconTooltipPref.set(true)
                }
                if (config.showNextGuestIconTooltip) {
                    nextGuestIconTooltipPref.set(true)
                }
                if (config.showGoalsStreamerMenuTooltip) {
                    goalsStreamerMenuTooltipPref.set(true)
                }
            }
    }
}
