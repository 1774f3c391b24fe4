/*
 * Country entry decoded from JSON under renamed keys and passable between Android components
 * through Parcelize; only phoneValidationDetails may be missing from the input, defaulting to
 * null.
 */
package com.aa.swipe.network.domains.auth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Country(
    @SerialName("countryName") val name: String,
    @SerialName("iso2Code") val isoAlpha2: String,
    @SerialName("phoneCountryCode") val code: Int,
    val phoneValidationDetails: PhoneValidationDetails? = null,
    val icon: String,
) : Parcelable
