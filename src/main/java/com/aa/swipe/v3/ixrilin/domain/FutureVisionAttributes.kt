/*
 * Holds a fixed list of four future vision attributes and a second list without marital timing.
 * Each getter returns the same precomputed list on every call.
 */
package com.aa.swipe.v3.ixrilin.domain

import profile.format.FutureVisionAttribute

private const val MIN_DAYS_SINCE_SIGNUP = 1

private val FUTURE_VISION_ATTRIBUTES = listOf(
    FutureVisionAttribute.HOUSE,
    FutureVisionAttribute.FAMILY,
    FutureVisionAttribute.KID,
    FutureVisionAttribute.MARITAL_TIMING,
)

fun getFutureVisionAttributes(): List<FutureVisionAttribute> = FUTURE_VISION_ATTRIBUTES

/**
 * minus drops the MARITAL_TIMING entry and keeps the other three in their original order.
 */
private val FUTURE_VISION_ATTRIBUTES_WITHOUT_MARITAL_TIMING =
    FUTURE_VISION_ATTRIBUTES.minus(FutureVisionAttribute.MARITAL_TIMING)

fun getFutureVisionAttributesWithoutMaritalTiming(): List<FutureVisionAttribute> =
    FUTURE_VISION_ATTRIBUTES_WITHOUT_MARITAL_TIMING
