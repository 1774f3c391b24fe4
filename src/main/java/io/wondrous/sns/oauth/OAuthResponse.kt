/*
 * Gson model of a successful OAuth token body; only the access token and subject have public
 * getters, and both are null when their keys are absent.
 */
package io.wondrous.sns.oauth

import com.google.gson.annotations.SerializedName

data class OAuthResponse(
    @SerializedName("access_token")
    private val accessToken: String? = null,

    @SerializedName("sub")
    private val sub: String? = null,

    @SerializedName("refresh_token")
    private val refreshToken: String? = null,

    @SerializedName("scope")
    private val scope: String? = null,

    @SerializedName("expires_in")
    private val expires_in: String? = null
) {
    fun getAccessToken() = accessToken
    fun getSub() = sub
}
