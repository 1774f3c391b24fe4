/*
 * Serializable response that pairs a user id with an optional list of platform items, and
 * compares, hashes and prints it by both fields.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public class RegistrationPlatformRegistrationPlatformGetResponse @JvmOverloads constructor(
    public val userId: Int,
    public val platforms: List<RegistrationPlatformRegistrationPlatformGetRequestItem>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RegistrationPlatformRegistrationPlatformGetResponse

        if (userId != other.userId) return false
        // List equality compares the items pairwise in order, so a null list never equals an empty
        // one.
        if (platforms != other.platforms) return false

        return true
    }

    override fun hashCode(): Int {
        var _hashCode: Int = userId
        // A null list adds 0 but an empty list hashes to 1, so userId 5 gives 155 or 156.
        _hashCode = 31 * _hashCode + (platforms?.hashCode() ?: 0)
        return _hashCode
    }

    override fun toString(): String = "RegistrationPlatformRegistrationPlatformGetResponse(userId=$userId, platforms=$platforms)"}
