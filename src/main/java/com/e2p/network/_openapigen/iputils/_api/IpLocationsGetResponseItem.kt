/*
 * Holds one IP location record decoded through kotlinx.serialization, with equals and hashCode
 * written out over all fourteen properties. When decoding, properties without defaults must be
 * present, and the nullable ones become null when absent. Both methods treat the same fields the
 * same way, so equal records hash alike.
 */
package com.e2p.network._openapigen.iputils._api

import kotlinx.serialization.Serializable

@Serializable
public data class IpLocationsGetResponseItem @JvmOverloads constructor(
    public val ipAddressNumber: Long,
    public val isForeign: Boolean,
    public val countryCode: String? = null,
    public val geoCountryCode: Int,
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
) {

    /**
     * Compares fields in declaration order and returns false at the first mismatch; nullable
     * fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpLocationsGetResponseItem) return false

        if (ipAddressNumber != other.ipAddressNumber) return false
        if (isForeign != other.isForeign) return false
        if (countryCode != other.countryCode) return false
        if (geoCountryCode != other.geoCountryCode) return false
        if (restrictDataShare != other.restrictDataShare) return false
        // Object equality rather than IEEE 754 comparison for the coordinates
        if ((latitude as Any?) != other.latitude) return false
        // As with latitude, boxed Double equality makes NaN equal NaN and makes 0.0 differ from
        // -0.0, which keeps equals in step with Double.hashCode below.
        if ((longitude as Any?) != other.longitude) return false
        if (cityName != other.cityName) return false
        if (postal != other.postal) return false
        if (stateName != other.stateName) return false
        if (stateISO != other.stateISO) return false
        if (countryName != other.countryName) return false
        if (countryISO != other.countryISO) return false
        if (isEuropeanUnion != other.isEuropeanUnion) return false

        return true
    }

    /**
     * Folds each field into a running Int with multiplier 31, letting overflow wrap; a null field
     * adds 0. For example, ipAddressNumber 5 hashes to 5, then isForeign true (hash 1231) gives
     * 31*5+1231 = 1386.
     */
    override fun hashCode(): Int {
        var result = ipAddressNumber.hashCode()
        result = 31 * result + isForeign.hashCode()
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + geoCountryCode.hashCode()
        result = 31 * result + restrictDataShare.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (postal?.hashCode() ?: 0)
        result = 31 * result + (stateName?.hashCode() ?: 0)
        result = 31 * result + (stateISO?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (countryISO?.hashCode() ?: 0)
        // Reordering these steps changes the hash values but not which records are equal.
        result = 31 * result + isEuropeanUnion.hashCode()
        return result
    }

}
