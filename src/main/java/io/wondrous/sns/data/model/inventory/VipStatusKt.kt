/*
 * Turns a VipStatus amount into progress fractions measured against its thresholds.
 */
@file:JvmName("VipStatusKt")

package io.wondrous.sns.data.model.inventory

/**
 * Progress over all thresholds, each threshold weighted equally.
 */
fun VipStatus.combinedThresholdProgress(): Float {
    val thresholdWeight = 1f / thresholds.values.size
    // Bands run in map order between thresholds; amount 150 with 100 and 300 gives 1×0.5 +
    // (50/200)×0.5 = 0.625.
    return thresholds.values.fold(Triple(amount.toFloat(), 0f, 0f)) { (remainder, previousThreshold, accumulator), threshold ->
        val thresholdFloat = threshold.toFloat()
        val thresholdRemainder = (thresholdFloat - previousThreshold)
        val progress = (remainder.coerceAtLeast(0f) / thresholdRemainder).coerceAtMost(1f)
        Triple(remainder - thresholdRemainder, threshold.toFloat(), accumulator + (progress * thresholdWeight))
    }.let { it.third }
}

/**
 * Unclamped ratio to the vip:1 threshold, or 0 when that key is missing.
 */
fun VipStatus.nonVipProgress(): Float = thresholds["vip:1"]?.let { amount.toFloat() / it } ?: 0f
