/*
 * A verification result with a token, a scan-result blob, and whether an ID scan is required.
 */
package io.wondrous.sns.api.tmg.verification.response

import com.google.gson.annotations.SerializedName

data class TmgVerificationResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("scanResultBlob")
    val scanResultBlob: String,
    @SerializedName("idScanRequired")
    val idScanRequired: Boolean,
)
