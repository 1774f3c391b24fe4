/*
 * Models a migration response decoded with kotlinx.serialization, reading the JSON keys
 * encryptedUserId and token into userId and accessToken and parsing previousLoginDate with
 * UTCDateSerializer; liveness need is derived from verifications.
 */
package com.aa.swipe.network.domains.migration.model

import auth2.VerificationRequirementChecker
import com.aa.swipe.network.domains.auth.model.VerificationRequirement
import com.aa.swipe.network.moshi.UTCDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class MigrationResult(
    val loginDisabled: Int? = null,
    @SerialName("encryptedUserId")
    val userId: String,
    @SerialName("token")
    val accessToken: String,
    @Serializable(with = UTCDateSerializer::class)
    val previousLoginDate: Date? = null,
    val message: String? = null,
    val trackingToken: String? = null,
    val isVisibleToUser: Boolean? = null,
    val verifications: List<VerificationRequirement>? = null,
) {
    /**
     * Has no backing field, so it is not serialized; each read recomputes it from the possibly
     * null verifications list.
     */
    val requiresLivenessVerification: Boolean
        get() = VerificationRequirementChecker.hasLivenessVerification(verifications)

    companion object
}
