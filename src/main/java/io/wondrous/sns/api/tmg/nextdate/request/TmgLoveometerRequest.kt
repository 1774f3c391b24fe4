/*
 * Gson request body sending an integer vote count together with the broadcast id and the
 * broadcaster id.
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgLoveometerRequest(
    @SerializedName("votes") private val votes: Int,
    @SerializedName("broadcastId") private val broadcastId: String,
    @SerializedName("broadcasterId") private val broadcasterId: String
)
