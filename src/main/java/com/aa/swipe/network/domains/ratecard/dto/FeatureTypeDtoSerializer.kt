/*
 * Builds the integer enum serializer for FeatureTypeDto from a name, the matchValue getter and a
 * decode lambda.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.IntEnumSerializer

/**
 * Decoding scans entries in declaration order and returns the first with an equal matchValue.
 */
object FeatureTypeDtoSerializer : IntEnumSerializer<FeatureTypeDto>(
    "FeatureTypeDto",
    FeatureTypeDto::matchValue,
    // Unknown match values decode to Undefined
    { value -> FeatureTypeDto.entries.firstOrNull { it.matchValue == value } ?: FeatureTypeDto.Undefined }
)
