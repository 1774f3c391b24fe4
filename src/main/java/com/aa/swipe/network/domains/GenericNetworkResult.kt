/*
 * Wraps the optional error and debug objects of a response. The JSON keys error and debug map to
 * networkError and apiError, and each defaults to null when absent.
 */
package com.aa.swipe.network.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenericNetworkResult(
    @SerialName("error")
    val networkError: GenericNetworkError? = null,
    @SerialName("debug")
    var apiError: GenericApiError? = null
) {
    /**
     * Only networkError is shown in the text, apiError is left out, and a null error prints as no
     * error.
     */
    override fun toString(): String {
        return String.format(
            "MatchResult{error=%s}",
            if (this.networkError != null) this.networkError.toString() else "no error"
        )
    }

    companion object
}
