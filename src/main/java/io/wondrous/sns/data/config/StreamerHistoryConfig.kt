/*
 * Holds the streamer history switch and a guide URL with a default.
 */
package io.wondrous.sns.data.config

data class StreamerHistoryConfig(
    val enabled: Boolean,
    val diamondEarningGuideUrl: String = "https://youtu.be/TsDu_b34zOI"
) {
    companion object
}
