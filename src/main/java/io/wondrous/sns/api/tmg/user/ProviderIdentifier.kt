/*
 * Gson-mapped response body carrying one provider-specific user identifier string.
 */
package io.wondrous.sns.api.tmg.user

import com.google.gson.annotations.SerializedName

data class ProviderIdentifier(
    @SerializedName("providerId")
    val providerId: String
)
