package io.wondrous.sns.battles

import io.wondrous.sns.data.model.battles.SnsBattle

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Inputs are seconds and results are millis, both including the cooldown; e.g. roundEndTime 1000
 * with cooldown 30 gives 1,030,000 ms.
 */
class BattleEndTimeResolver @Inject constructor() {

    /**
     * Resolves battle end time to the absolute server time in millis
     */
    fun resolveEndTime(battle: SnsBattle): Long =
            TimeUnit.SECONDS.toMillis(battle.roundEndTime + battle.cooldownSeconds)

    /**
     * Resolves the approximated time in millis when a battle round should end.
     * This call does not account for any latencies in the cases when device absolute time might differ
     * from server time.
     */
    fun resolveRoundEndTime(roundStartTime: Long, battle: SnsBattle): Long =
            TimeUnit.SECONDS.toMillis(
                    roundStartTime +
                            battle.roundDurationSeconds +
                            battle.cooldownSeconds
            )
}
