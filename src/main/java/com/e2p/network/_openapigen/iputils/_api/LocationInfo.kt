/*
 * Holds one location record decoded with kotlinx.serialization, where only the data-share flag and
 * the EU flag are required and every other field may be null.
 */
package com.e2p.network._openapigen.iputils._api

import kotlinx.serialization.Serializable

/**
 * Input lacking restrictDataShare or isEuropeanUnion fails to decode, while absent optional fields
 * fall back to null.
 */
@Serializable
public data class LocationInfo @JvmOverloads constructor(
    public val restrictDataShare: Boolean,
    public val latitude: Double? = null,
    public val longitude: Double? = null,
    public val cityName: String? = null,
    public val postal: String? = null,
    public val stateName: String? = null,
    public val stateISO: String? = null,
    public val countryName: String? = null,
    public val countryISO: String? = null,
    public val isEuropeanUnion: Boolean,
)
