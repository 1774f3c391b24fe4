/*
 * Holds a profile's location as mutable, nullable fields that all default to null, so
 * kotlinx.serialization can decode input that leaves any of them out.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
class Location {
    var cityCode: Int? = null
    var cityName: String? = null
    var countryCode: Int? = null
    var countryName: String? = null
    var countryShortName: String? = null
    var displayName: String? = null
    var postalCode: String? = null
    var stateCode: Int? = null
    var stateName: String? = null
    var stateShortName: String? = null

    companion object {

    }
}
