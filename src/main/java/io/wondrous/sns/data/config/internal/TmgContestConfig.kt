/*
 * Groups contest settings as getters that each resolve one experiment from the injected
 * ConfigContainer on every read, so values follow the container rather than being cached. The
 * boolean flags share an OFF variant. The timing values are stored as Int experiments and widened
 * to Long by their getters, so none can exceed Int.MAX_VALUE.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgContestConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) {
    val isBattlesPlacementEnabled: Boolean
        get() = battlesPlacementExperiment.isEnabled(config)

    /**
     * toLong only widens the Int, so the seeded 120000 reads as 120000L.
     */
    val leaderboardTtl: Long
        get() = leaderboardTtlExperiment.resolveValue(config).toLong()

    val isDiamondsToNextPlaceEnabled: Boolean
        get() = diamondsToNextPlaceExperiment.isEnabled(config)

    /**
     * Going by its key name, the value is in milliseconds, so the seeded 20_000 reads as 20,000
     * ms, or 20 seconds.
     */
    val diamondsToNextPlaceTime: Long
        get() = diamondsToNextPlaceTimeExperiment.resolveValue(config).toLong()

    val isContestsEnabled: Boolean
        get() = contestsEnabledExperiment.isEnabled(config)

    val isResultsPopupInStreamEnabled: Boolean
        get() = resultsPopupInStreamExperiment.isEnabled(config)

    /**
     * Also in milliseconds by its key; the seeded 8000 gives 8000L.
     */
    val streamShowNextTime: Long
        get() = streamShowNextTimeExperiment.resolveValue(config).toLong()

    val isStreamerPlacementEnabled: Boolean
        get() = streamerPlacementExperiment.isEnabled(config)

    val isViewerPlacementEnabled: Boolean
        get() = viewerPlacementExperiment.isEnabled(config)

    /**
     * Private, so these experiment definitions can be used only from inside this class.
     */
    private companion object {

        val variant = BooleanVariant.OFF
        val contestsEnabledExperiment = BooleanExperiment.create("contests.enabled", variant)
        val assetsBaseUrlExperiment = StringExperiment.ofString("contests.assetsBaseUrl")
        val streamerPlacementExperiment = BooleanExperiment.create("contests.streamerPlacementEnabled", variant)
        val viewerPlacementExperiment = BooleanExperiment.create("contests.viewerPlacementEnabled", variant)
        val battlesPlacementExperiment = BooleanExperiment.create("contests.battlesPlacementEnabled", variant)
        val streamShowNextTimeExperiment = IntegerExperiment.ofInt("contests.streamShowNextTimeMs", 8000)
        val diamondsToNextPlaceExperiment = BooleanExperiment.create("contests.diamondsToNextPlaceEnabled", variant)
        val diamondsToNextPlaceTimeExperiment = IntegerExperiment.ofInt("contests.diamondsToNextPlaceTimeMs", 20_000)
        val resultsPopupInStreamExperiment = BooleanExperiment.create("contests.resultsPopupInStreamEnabled", variant)
        val leaderboardTtlExperiment = IntegerExperiment.ofInt("contests.leaderboardTTL", 120000)

    }
}
