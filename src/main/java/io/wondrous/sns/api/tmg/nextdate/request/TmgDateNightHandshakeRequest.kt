/*
 * Gson request body naming the partner by user id under "partnerUserId".
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgDateNightHandshakeRequest(
    @SerializedName("partnerUserId") private val partnerUserId: String
)
