/*
 * Turns a percentage change into milliseconds, 20 per point, so going from 40 to 65 takes 500.
 */
package com.aa.swipe.v3.account.presentation.components

import kotlin.math.abs

private const val MS_PER_PERCENT_POINT = 20

fun durationForPercentChange(
    fromPercent: Int,
    toPercent: Int,
): Int = abs(toPercent - fromPercent) * MS_PER_PERCENT_POINT

const val PROFILE_COMPLETION_FADE_IN_DURATION_MS = 300
