/*
 * Holds a platform id and two optional client app version strings as a serializable value, and
 * compares, hashes and prints it by all three fields. Both versions default to null, and
 * @JvmOverloads also gives Java callers the shorter constructors.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public class RegistrationPlatformRegistrationPlatformGetRequestItem @JvmOverloads constructor(
    public val platformId: Int,
    public val regClientAppVersion: String? = null,
    public val currentClientAppVersion: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RegistrationPlatformRegistrationPlatformGetRequestItem

        if (platformId != other.platformId) return false
        if (regClientAppVersion != other.regClientAppVersion) return false
        if (currentClientAppVersion != other.currentClientAppVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var _hashCode: Int = platformId
        // Folds each version in with multiplier 31, and a null version counts as 0: platformId 2
        // with both versions null gives 31 * (31 * 2) = 1922.
        _hashCode = 31 * _hashCode + (regClientAppVersion?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + (currentClientAppVersion?.hashCode() ?: 0)
        return _hashCode
    }

    override fun toString(): String = "RegistrationPlatformRegistrationPlatformGetRequestItem(platformId=$platformId, regClientAppVersion=$regClientAppVersion, currentClientAppVersion=$currentClientAppVersion)"}
