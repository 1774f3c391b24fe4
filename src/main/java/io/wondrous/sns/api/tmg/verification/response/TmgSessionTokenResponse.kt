/*
 * A Gson-mapped response that carries the session token string.
 */
package io.wondrous.sns.api.tmg.verification.response

import com.google.gson.annotations.SerializedName

data class TmgSessionTokenResponse(@SerializedName("sessionToken") val sessionToken: String)
