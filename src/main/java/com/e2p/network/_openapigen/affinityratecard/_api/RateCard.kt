/*
 * Describes one rate card as read from or written to JSON: a required key and site code, plus an
 * optional channel, type, description, packages and display names.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.affinityratecard._enum.SalesChannel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateCard @JvmOverloads constructor(
            @SerialName(value = "rateCardKey") val rateCardKey : kotlin.Int,
    @SerialName(value = "siteCode") val siteCode : kotlin.Int,
    @SerialName(value = "salesChannel") val salesChannel : SalesChannel? = null,
    @SerialName(value = "description") val description : kotlin.String? = null,
    @SerialName(value = "rateCardType") val rateCardType : RequestedRateCardType? = null,
        @SerialName(value = "packages") val packages : kotlin.collections.List<Package2>? = null,
    @SerialName(value = "rateCardTypeName") val rateCardTypeName : kotlin.String? = null,
    @SerialName(value = "salesChannelName") val salesChannelName : kotlin.String? = null    )
