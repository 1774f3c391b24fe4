package io.wondrous.sns.api.tmg.common

/**
 * Given the [targetDpi], the TMG will resolve to the following buckets.
 */
class TmgDpiResolver(
    private val targetDpi: Int
) {

    val dpiBuckets = intArrayOf(160, 240, 320, 480, 640)

    val resolvedDpi by lazy {
        // Rounds up to the next bucket, e.g. 200 -> 240; anything above 640 caps at 640.
        dpiBuckets.firstOrNull { targetDpi <= it } ?: 640
    }
}
