/*
 * Pairs each feature with an integer code, matchValue, and a second number, value; many entries
 * share value 0, so only matchValue tells them apart.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * Serialization goes through FeatureTypeDtoSerializer, which is given matchValue.
 */
@Serializable(with = FeatureTypeDtoSerializer::class)
enum class FeatureTypeDto(val matchValue: Int, val value: Int) {
    /**
     * Decoding returns this entry for any unrecognised code.
     */
    Undefined(0, 0),
    Super(56, 1),
    Boost(26, 2),
    Rewind(48, 3),
    AdFree(53, 4),
    UnlimitedLikes(54, 5),
    LikesReceived(7, 0),
    Notes(55, 0),
    ReadReceipt(9, 0),
    AdvancedFiltering(51, 0),
    PriorityLikes(8, 0),
    PrivateMode(29, 0),
    Sort(60, 0),
    EmailCommunication(1, 0)
}
