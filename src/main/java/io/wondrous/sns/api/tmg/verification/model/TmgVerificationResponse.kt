/*
 * A Gson-mapped response that holds only a token string.
 */
package io.wondrous.sns.api.tmg.verification.model

import com.google.gson.annotations.SerializedName

data class TmgVerificationResponse(@SerializedName("token") val token: String)
