/*
 * Models the response to an authentication request, decoded from JSON with kotlinx serialization,
 * and `previousLoginDate` is read through `InstantSerializer`. Equality, hashing and the text form
 * are written by hand, and each one covers all eight constructor properties in the same order.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.AccountStatus
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Every property except `isVisibleToUser` defaults to null, so a JSON body must contain
 * `isVisibleToUser`, and any other key that is missing decodes as null.
 */
@Serializable
public class AuthResponse @JvmOverloads constructor(
    public val loginDisabled: AccountStatus? = null,
    public val encryptedUserId: String? = null,
    @Serializable(with = InstantSerializer::class)
    public val previousLoginDate: Instant? = null,
    public val token: String? = null,
    public val message: String? = null,
    public val trackingToken: String? = null,
    public val isVisibleToUser: Boolean,
    public val verifications: List<VerificationCheck>? = null
) {
    /**
     * Compares the properties one by one and returns false at the first difference, so a null
     * field only equals another null field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthResponse) return false

        if (loginDisabled != other.loginDisabled) return false
        if (encryptedUserId != other.encryptedUserId) return false
        if (previousLoginDate != other.previousLoginDate) return false
        if (token != other.token) return false
        if (message != other.message) return false
        if (trackingToken != other.trackingToken) return false
        if (isVisibleToUser != other.isVisibleToUser) return false
        if (verifications != other.verifications) return false

        return true
    }

    /**
     * Uses the 31-multiplier fold over the same fields as `equals`, so equal objects give equal
     * hashes, and a null field adds 0. For example, if every nullable field is null and
     * `isVisibleToUser` is false (hash 1237), the result is 31·0+1237 = 1237 and then 31·1237+0 =
     * 38347.
     */
    override fun hashCode(): Int {
        var result = loginDisabled.hashCode()
        result = 31 * result + encryptedUserId.hashCode()
        result = 31 * result + previousLoginDate.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + trackingToken.hashCode()
        result = 31 * result + isVisibleToUser.hashCode()
        result = 31 * result + verifications.hashCode()
        return result
    }

    /**
     * Writes every field as `name=value` in declaration order, and a null field appears as `null`.
     */
    override fun toString(): String {
        return "AuthResponse(" +
                "loginDisabled=$loginDisabled, " +
                "encryptedUserId=$encryptedUserId, " +
                "previousLoginDate=$previousLoginDate, " +
                "token=$token, " +
                "message=$message, " +
                "trackingToken=$trackingToken, " +
                "isVisibleToUser=$isVisibleToUser, " +
                "verifications=$verifications" +
                ")"
    }
}
