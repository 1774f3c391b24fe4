/*
 * Immutable pair of broadcast and streamer ids that the all-viewers dialog displays.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

data class AllViewersData(
    val broadcastId: String,
    val streamerId: String
)
