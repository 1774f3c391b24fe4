/*
 * Reports how many battle skips were used and how many are allowed, and whether skips are
 * unlimited and for which reason.
 */
package io.wondrous.sns.data.model.battles

data class BattleSkipResponse(
    val numSkips: Int,
    val maxSkips: Int,
    val unlimitedSkipsEnabled: Boolean,
    val unlimitedSkipsReason: UnlimitedSkipsReason
) {
    enum class UnlimitedSkipsReason {
        TOP_GIFTER,
        TOP_STREAMER,
        UNDEFINED,
    }
}
