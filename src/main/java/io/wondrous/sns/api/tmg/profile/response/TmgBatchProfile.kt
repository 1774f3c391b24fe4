/*
 * Gson-mapped entry pairing an integer status with its profile response body.
 */
package io.wondrous.sns.api.tmg.profile.response

import com.google.gson.annotations.SerializedName

data class TmgBatchProfile(
    @SerializedName("status") val status: Int,
    @SerializedName("body") val body: ProfileResponse
)
