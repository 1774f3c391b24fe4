/*
 * Gson request body holding only the broadcast id under "broadcastId".
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgEndNextDateRequest(
    @SerializedName("broadcastId") private val broadcastId: String
)
