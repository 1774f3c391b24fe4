/*
 * Rounds a target density up to a supported bucket: 300 gives 320, and anything above 640 gives
 * 640.
 */
package io.wondrous.sns.levels.view.badge.profile

data class LevelDpiResolver(val targetDpi: Int) {

    val supportedDpis = intArrayOf(160, 240, 320, 480, 640)
    val resolvedDpi: Int by lazy {
        supportedDpis.firstOrNull {
            targetDpi <= it
        } ?: 640
    }
}
