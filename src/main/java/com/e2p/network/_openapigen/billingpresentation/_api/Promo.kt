/*
 * A promotional offer read from or written to JSON by kotlinx.serialization, with each property
 * bound to the JSON key of the same name. Decoding fails if a required field is missing, while
 * offerEndDate, defaultPackageMonths and isDefaultPackageBundled may be absent and then stay null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class Promo @JvmOverloads constructor(

    @SerialName("promoId")
    val promoId : String,

    @SerialName("offerEndDate")
    @Serializable(with = InstantSerializer::class)
    val offerEndDate : Instant? = null,

    @SerialName("initialDaysExtension")
    val initialDaysExtension : Int,

    @SerialName("discountPercentage")
    val discountPercentage : Float,

    @SerialName("discountAmount")
    val discountAmount : Float,

    @SerialName("freeTrialDays")
    val freeTrialDays : Int,

    @SerialName("skipRateCard")
    val skipRateCard : Boolean,

    @SerialName("defaultPackageMonths")
    val defaultPackageMonths : Int? = null,

    @SerialName("isDefaultPackageBundled")
    val isDefaultPackageBundled : Boolean? = null

)
