/*
 * Gson model that pairs a broadcast's objectId with its userDetails, which is read into the user
 * field.
 */
package io.wondrous.sns.api.tmg.metadata.response

import com.google.gson.annotations.SerializedName

data class TmgBroadcastMeta(
    @SerializedName("userDetails")
    val user: TmgBroadcastUserMeta,
    @SerializedName("objectId")
    val objectId: String
)
