/*
 * Defines a serializable request body holding an optional page code and device details: model,
 * manufacturer, platform, app and OS versions, and two device ids. Every field defaults to null.
 * Equality, hashing and the text form are written by hand over the same eight fields, so instances
 * compare by value.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public class SessionMobilePutRequest @JvmOverloads constructor(
    public val pageCode: String? = null,
    public val mobileModel: String? = null,
    public val mobileManufacturer: String? = null,
    public val mobilePlatform: String? = null,
    public val clientAppVersion: String? = null,
    public val deviceOSVersion: String? = null,
    public val mobileId: String? = null,
    public val deviceVendorId: String? = null,
) {
    /**
     * Two instances are equal only when all eight fields match pairwise, and a null field matches
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionMobilePutRequest) return false

        if (pageCode != other.pageCode) return false
        if (mobileModel != other.mobileModel) return false
        if (mobileManufacturer != other.mobileManufacturer) return false
        if (mobilePlatform != other.mobilePlatform) return false
        if (clientAppVersion != other.clientAppVersion) return false
        if (deviceOSVersion != other.deviceOSVersion) return false
        if (mobileId != other.mobileId) return false
        if (deviceVendorId != other.deviceVendorId) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0, so equal
     * objects get equal hashes; an all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = pageCode?.hashCode() ?: 0
        result = 31 * result + (mobileModel?.hashCode() ?: 0)
        result = 31 * result + (mobileManufacturer?.hashCode() ?: 0)
        result = 31 * result + (mobilePlatform?.hashCode() ?: 0)
        result = 31 * result + (clientAppVersion?.hashCode() ?: 0)
        result = 31 * result + (deviceOSVersion?.hashCode() ?: 0)
        result = 31 * result + (mobileId?.hashCode() ?: 0)
        result = 31 * result + (deviceVendorId?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields appear as the text "null".
     */
    override fun toString(): String {
        return "SessionMobilePutRequest(pageCode=$pageCode, mobileModel=$mobileModel, " +
            "mobileManufacturer=$mobileManufacturer, mobilePlatform=$mobilePlatform, clientAppVersion=$clientAppVersion, " +
            "deviceOSVersion=$deviceOSVersion, mobileId=$mobileId, deviceVendorId=$deviceVendorId)"
    }
}
