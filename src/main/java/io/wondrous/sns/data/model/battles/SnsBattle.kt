/*
 * Models a battle between exactly two streamers, with its round timing settings; building one with
 * any other streamer count throws.
 */
package io.wondrous.sns.data.model.battles

data class SnsBattle(
        val battleId: String,
        val tag: SnsTag,
        val state: BattleState,
        val roundDurationSeconds: Int = 60,
        val timeRemainingPillDurationSeconds: Int = 15,
        val cooldownSeconds: Int = 10,
        val roundStartTime: Long = 0L,
        val roundEndTime: Long = 0L,
        val streamers: List<BattleStreamer>
) {
    init {
        // This runs before the properties below, so streamers[0] and streamers[1] can't go out of
        // bounds.
        require(streamers.size == 2)
    }
    val firstStreamer = streamers[0]
    val secondStreamer = streamers[1]
}
