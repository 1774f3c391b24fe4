package com.aa.swipe.core.auth

import com.aa.swipe.model.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Represents an authorization token with expiration
 */
@JsonClass(generateAdapter = true)
data class AuthToken (

    /**
     * The token value
     */
    @Json(name = "token")
    val token : String,

    /**
     * The time the token expires
     */
    @Json(name = "expires")
    val expiration: Date? = null

) : BaseModel() {

    /**
     * Zero means no expiration was given, and isTokenValid treats such a token as invalid.
     */
    val expirationTime:Long
        get() = expiration?.time ?: 0L

}
