/*
 * Holds a nullable channel, token and expiration from JSON; channel is read from the broadcastId
 * key.
 */
package io.wondrous.sns.api.tmg.battles.response

import com.google.gson.annotations.SerializedName

class TmgChallengerStreamClientResponse(
        @SerializedName("broadcastId")
        val channel: String? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("expiration")
        val expiration: Long? = null
)
