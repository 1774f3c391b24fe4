/*
 * Gson model of an OAuth error body, mapping the error, error_description and error_uri keys to
 * nullable fields.
 */
package io.wondrous.sns.oauth

import com.google.gson.annotations.SerializedName

data class OAuthErrorResponse(
    @SerializedName("error")
    private val error: String? = null,

    @SerializedName("error_description")
    private val error_description: String? = null,

    @SerializedName("error_uri")
    private val error_uri: String? = null
) {
    /**
     * Either getter returns null if its key was missing from the body.
     */
    fun getError() = error
    fun getErrorDescription() = error_description

    companion object
}
